package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.fenvanor.gamification.GameCenterActivity;
import com.fenvanor.sdk.models.PatientAdherenceLog;
import com.fenvanor.sdk.models.PatientJournal;
import com.fenvanor.sdk.models.PatientSideEffect;
import com.fenvanor.sdk.models.SideEffect;
import com.fenvanor.ui.appointments.DrAppointmentEditorActivity;
import com.fenvanor.ui.appointments.DrAppointmentsActivity;
import com.telvovel.ms.editactivities.EditAdherenceLogActivity;
import com.telvovel.ms.editactivities.EditPatientJournalDailyQuestionsActivity;
import com.telvovel.ms.editactivities.EditSideEffectActivity;
import com.telvovel.ms.settings.PreferencesSettingActivity;
import com.telvovel.ms.settings.RemindersActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/**
 * Screens that nothing in this version starts, opened by an intent as the system can open them,
 * for a signed-in user (intent.patient, whose treatment, reminder and game status are seeded).
 */
public class OpenByIntentTest extends AppTest {

    @Before
    public void logIn() {
        Screens.logIn("intent.patient@mail.example", "intent-pass-1");
    }

    @Test
    public void treatmentScreensShowTheUsersTreatment() {
        Activity pick = open(TreatmentSelectionActivity.class, new Intent());
        Screens.await(() -> Screens.texts(pick).contains("Teriflunomide"));

        Intent today = new Intent().putExtra("filter_date", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        Activity taken = open(TreatmentTakenActivity.class, today);
        Screens.await(() -> Screens.texts(taken).contains("Teriflunomide"));
    }

    @Test
    public void adherenceLogEditorLoadsTheMissingDoseReasons() {
        Intent intent = new Intent().putExtra("object", new PatientAdherenceLog())
                .putExtra(EditAdherenceLogActivity.PATIENT_TREATMENT_ID, 41);
        Activity edit = open(EditAdherenceLogActivity.class, intent);
        ((CompoundButton) edit.findViewById(R.id.took_medication)).setChecked(false);
        Screens.await(() -> Screens.texts(edit).contains("Forgot"));
    }

    @Test
    public void symptomPickersListTheActiveSymptoms() {
        Activity one = open(SymptomSelectionActivity.class, new Intent());
        Screens.await(() -> Screens.texts(one).contains("Fatigue"));

        Activity many = open(SymptomsSelectionActivity.class, new Intent().putExtra("journal", new PatientJournal()));
        Screens.await(() -> Screens.texts(many).contains("Muscle spasms"));
    }

    @Test
    public void dailyQuestionsShowTheAppQuestionnaire() {
        Activity questions = open(EditPatientJournalDailyQuestionsActivity.class, new Intent());
        Screens.await(() -> Screens.texts(questions).contains("Did you sleep well last night?"));
    }

    @Test
    public void sideEffectEditorLoadsTheSideEffects() {
        Activity edit = open(EditSideEffectActivity.class, new Intent().putExtra("object", new PatientSideEffect()));
        Spinner sideEffects = edit.findViewById(R.id.sideEffect);
        Screens.await(() -> sideEffects.getAdapter() != null && sideEffects.getAdapter().getCount() == 2);
        assertEquals("Headache", ((SideEffect) sideEffects.getAdapter().getItem(0)).getName());
    }

    @Test
    public void remindersAndAlertsShowTheUsersSettingsAndReminders() {
        Activity reminders = open(RemindersActivity.class, new Intent());
        CompoundButton readings = reminders.findViewById(R.id.educational_materials_switch);
        Screens.await(readings::isChecked); // the profile's educational_readings_alter

        Activity alerts = open(AlertsActivity.class, new Intent());
        Screens.await(() -> Screens.texts(alerts).contains("Take your Teriflunomide"));
    }

    @Test
    public void gameCenterShowsTheGamersStatus() {
        Activity game = open(GameCenterActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // it first polls 4 s after resuming
        Screens.await(() -> Screens.texts(game).contains("37"));
    }

    @Test
    public void screensWithoutServerDataOpen() {
        assertFalse(open(PreferencesSettingActivity.class, new Intent()).isFinishing());
        assertFalse(open(DrAppointmentsActivity.class, new Intent()).isFinishing());
        assertFalse(open(DrAppointmentEditorActivity.class, new Intent()).isFinishing());
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertTrue(activity.getClass() == screen);
        return activity;
    }
}
