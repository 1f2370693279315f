/*
 * Opens screens straight from built intents under Robolectric instead of navigating to them, with
 * the seeded user logged in before each test. Each test then waits on the main looper until the
 * screen shows what the stub server holds for that user. The private open helper makes the intent
 * explicit, runs the activity through setup and checks the built class. Some tests register a
 * fresh account and records with Screens.newAccount and Screens.post, log in as it, and read the
 * stub server's records back to see what the screen stored.
 */
package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.google.gson.JsonObject;
import com.telvovel.ms.editactivities.EditAdherenceLogActivity;
import com.telvovel.ms.editactivities.EditPatientJournalDailyQuestionsActivity;
import com.telvovel.ms.editactivities.EditSideEffectActivity;
import com.telvovel.ms.settings.PreferencesSettingActivity;
import com.telvovel.ms.settings.RemindersActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Screens that nothing in this version starts, opened by an intent as the system can open them,
 * for a signed-in user (intent.patient, whose treatment, reminder and game status are seeded).
 */
public class OpenByIntentTest extends AppTest {

    /**
     * Runs before every test so each screen opens with a session; tests that need their own
     * account log in again on top of it.
     */
    @Before
    public void logIn() {
        Screens.logIn("intent.patient@mail.example", "intent-pass-1");
    }

    /**
     * Both treatment screens must list the seeded user's medication; the taken screen is also
     * given the day to filter on.
     */
    @Test
    public void treatmentScreensShowTheUsersTreatment() {
        Activity pick = open(TreatmentSelectionActivity.class, new Intent());
        Screens.await(() -> Screens.texts(pick).contains("Teriflunomide"));

        // Formats today's date as year-month-day, the form in which the filter_date extra is
        // passed.
        Intent today = new Intent().putExtra("filter_date", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        Activity taken = open(TreatmentTakenActivity.class, today);
        Screens.await(() -> Screens.texts(taken).contains("Teriflunomide"));
    }

    @Test
    public void treatmentTakenScreenListsEachDatedTreatmentAgainOnResumeAndStoresTheNewLogsOnStop() {
        // A fresh account keeps this test's treatments and logs apart from the seeded user's
        // records and from the other tests.
        String email = Screens.newAccount("taken", "pass-1234", new JsonObject());
        int user = Screens.account(email).get("id").getAsInt();
        Screens.logIn(email, "pass-1234");
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Amantadine gets no start or end date because its end is passed as null. Baclofen and
        // Copaxone run until far in the future, so today falls inside their range.
        treatment(user, "Amantadine", null);
        int logged = treatment(user, "Baclofen", "2099-12-31T00:00:00Z");
        int fresh = treatment(user, "Copaxone", "2099-12-31T00:00:00Z");
        // Only Baclofen gets a stored log for today, so Copaxone's log is the one the screen has
        // to create.
        JsonObject log = new JsonObject();
        log.addProperty("patient_id", user);
        log.addProperty("patient_treatment_id", logged);
        log.addProperty("treatment_type_denormalized", "Medication");
        log.addProperty("medication_denormalized", "Baclofen");
        log.addProperty("log_on", day);
        log.addProperty("took_medication", true);
        Screens.post("patient_adherence_logs", log);

        // Built with its own controller rather than open so that the test can drive pause, resume
        // and stop itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreatmentTakenActivity.class).putExtra("filter_date", day);
        ActivityController<TreatmentTakenActivity> taken = Robolectric.buildActivity(TreatmentTakenActivity.class, intent).setup();
        // a treatment with no dates is skipped, not the end of the list
        Screens.await(() -> Screens.texts(taken.get()).containsAll(List.of("Baclofen", "Copaxone")));
        // A pause followed by a resume makes the screen list the day's treatments again, and both
        // dated ones must reappear.
        taken.pause().resume();
        Screens.await(() -> Screens.texts(taken.get()).containsAll(List.of("Baclofen", "Copaxone")));

        // the new log is sent though the already stored one sorts before it
        taken.pause().stop();
        // Passes once any adherence log of this user refers to Copaxone's treatment id, which only
        // the screen can have posted.
        Screens.await(() -> Screens.recordsOf("patient_adherence_logs", user).stream()
                .anyMatch(row -> String.valueOf(fresh).equals(Screens.str(row, "patient_treatment_id"))));
    }

    @Test
    public void treatmentTakenScreenLeftBeforeItsEmptyDayLoadsStaysClosedQuietly() {
        String email = Screens.newAccount("left", "pass-1234", new JsonObject());
        Screens.logIn(email, "pass-1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreatmentTakenActivity.class)
                .putExtra("filter_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        // The whole lifecycle runs to destroy at once, so the screen is gone before its requests
        // for the day are answered.
        Robolectric.buildActivity(TreatmentTakenActivity.class, intent).setup().pause().stop().destroy();

        // the day's logs and treatments come back empty after the screen is gone
        long answered = System.currentTimeMillis() + 4_000;
        // Keeps idling the main looper for about four seconds so the late replies are delivered;
        // the test passes as long as handling them throws nothing.
        Screens.await(() -> System.currentTimeMillis() > answered);
    }

    /** Stores a medication treatment of the user from 2024-03-01 to the given end (no dates without one). */
    private static int treatment(int user, String medication, String endOn) {
        // With endOn null, both start_on and end_on are stored as JSON null, which gives the
        // undated case.
        JsonObject treatment = new JsonObject();
        treatment.addProperty("patient_id", user);
        treatment.addProperty("archived", false);
        treatment.addProperty("treatment_type_denormalized", "Medication");
        treatment.addProperty("medication_denormalized", medication);
        treatment.addProperty("start_on", endOn == null ? null : "2024-03-01T00:00:00Z");
        treatment.addProperty("end_on", endOn);
        Screens.post("patient_treatments", treatment);
        // Reads the new id back by medication name and takes the first matching record, so it
        // throws if none was stored.
        return Screens.recordsOf("patient_treatments", user).stream()
                .filter(row -> medication.equals(Screens.str(row, "medication_denormalized")))
                .findFirst().orElseThrow().get("id").getAsInt();
    }

    /**
     * Allows one missed-dose log per treatment and day. The first save stores it; a second save
     * for the same day is refused with a dialog; a save for two days earlier is accepted.
     */
    @Test
    public void adherenceLogEditorSavesAMissedDoseWithItsReasonOncePerDay() {
        Activity today = logMissedDose(0);
        Screens.await(() -> today.isFinishing() && logs().size() == 1);
        JsonObject stored = logs().get(0);
        // 41 is the treatment id that logMissedDose puts in the intent.
        assertEquals(41, stored.get("patient_treatment_id").getAsInt());
        assertFalse(stored.get("took_medication").getAsBoolean());
        // The Forgot entry chosen in the spinner must be stored as reason id 1.
        assertEquals(1, stored.get("missing_treatment_reason_id").getAsInt());

        Activity again = logMissedDose(0);
        Screens.await(() -> Screens.dialogTexts().contains("This treatment already has a log for that day."));
        // After the refusal the editor stays open and no second log is stored.
        assertFalse(again.isFinishing());
        assertEquals(1, logs().size());

        Activity earlier = logMissedDose(2);
        Screens.await(() -> earlier.isFinishing() && logs().size() == 2);
    }

    /** Logs a missed dose of intent.patient's treatment, forgotten the given days ago, and saves. */
    private static Activity logMissedDose(int daysAgo) {
        // Passes an empty PatientAdherenceLog together with the id of the treatment the log is
        // for.
        Intent intent = new Intent().putExtra("object", new PatientAdherenceLog())
                .putExtra(EditAdherenceLogActivity.PATIENT_TREATMENT_ID, 41);
        Activity edit = open(EditAdherenceLogActivity.class, intent);
        ((CompoundButton) edit.findViewById(R.id.took_medication)).setChecked(false);
        Screens.choose(edit.findViewById(R.id.reason), "Forgot");
        // Clicking the date field opens a DatePickerDialog, which is fetched as the latest dialog.
        edit.findViewById(R.id.date).performClick();
        Calendar day = Calendar.getInstance();
        // Calendar rolls month and year as needed, so daysAgo 2 on the first of a month gives the
        // second-to-last day of the previous month.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, the same as updateDate expects.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that is already true idles the main looper once, so the picked date is
        // applied before saving.
        Screens.await(() -> true);
        // Saving completes later, so callers wait for isFinishing or for a dialog.
        shadowOf(edit).clickMenuItem(R.id.save);
        return edit;
    }

    /**
     * Adherence logs whose patient_id is 41; the test counts them to see whether each save was
     * stored.
     */
    private static List<JsonObject> logs() {
        return Screens.recordsOf("patient_adherence_logs", 41);
    }

    /**
     * The single-symptom and multi-symptom pickers must each list the active symptoms; the multi
     * picker is given a journal extra.
     */
    @Test
    public void symptomPickersListTheActiveSymptoms() {
        Activity one = open(SymptomSelectionActivity.class, new Intent());
        Screens.await(() -> Screens.texts(one).contains("Fatigue"));

        Activity many = open(SymptomsSelectionActivity.class, new Intent().putExtra("journal", new PatientJournal()));
        Screens.await(() -> Screens.texts(many).contains("Muscle spasms"));
    }

    /**
     * The daily-questions editor must show the app's questionnaire text once it loads.
     */
    @Test
    public void dailyQuestionsShowTheAppQuestionnaire() {
        Activity questions = open(EditPatientJournalDailyQuestionsActivity.class, new Intent());
        Screens.await(() -> Screens.texts(questions).contains("Did you sleep well last night?"));
    }

    /**
     * Waits until the spinner's adapter holds exactly two side effects, then checks that the first
     * is Headache.
     */
    @Test
    public void sideEffectEditorLoadsTheSideEffects() {
        Activity edit = open(EditSideEffectActivity.class, new Intent().putExtra("object", new PatientSideEffect()));
        Spinner sideEffects = edit.findViewById(R.id.sideEffect);
        Screens.await(() -> sideEffects.getAdapter() != null && sideEffects.getAdapter().getCount() == 2);
        assertEquals("Headache", ((SideEffect) sideEffects.getAdapter().getItem(0)).getName());
    }

    @Test
    public void remindersAndAlertsShowTheUsersSettingsAndReminders() {
        // The switch's state comes from the user's profile once that loads, so the test waits
        // instead of asserting at once.
        Activity reminders = open(RemindersActivity.class, new Intent());
        CompoundButton readings = reminders.findViewById(R.id.educational_materials_switch);
        Screens.await(readings::isChecked); // the profile's educational_readings_alter

        // The alerts screen must list the seeded reminder for the user's treatment.
        Activity alerts = open(AlertsActivity.class, new Intent());
        Screens.await(() -> Screens.texts(alerts).contains("Take your Teriflunomide"));
    }

    @Test
    public void gameCenterShowsTheGamersStatus() {
        Activity game = open(GameCenterActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // it first polls 4 s after resuming
        // After the delayed poll has run, waits until the game status text 37 is shown.
        Screens.await(() -> Screens.texts(game).contains("37"));
    }

    /**
     * Tapping Rose and Home must store index 1 for both the theme and the after-log-in screen. The
     * default of -1 makes a missing key fail the check.
     */
    @Test
    public void preferencesKeepTheChosenThemeAndScreenAfterLogIn() {
        Activity preferences = open(PreferencesSettingActivity.class, new Intent());
        Screens.tap(preferences, "Rose");
        Screens.tap(preferences, "Home");
        SharedPreferences stored = preferences.getSharedPreferences("UserPreferencesSettings", 0);
        assertEquals(1, stored.getInt("color_theme", -1));
        assertEquals(1, stored.getInt("login_go_to", -1));
    }

    /**
     * Both appointment screens must stay open without server data; isFinishing false means they
     * did not close themselves during setup.
     */
    @Test
    public void screensWithoutServerDataOpen() {
        assertFalse(open(DrAppointmentsActivity.class, new Intent()).isFinishing());
        assertFalse(open(DrAppointmentEditorActivity.class, new Intent()).isFinishing());
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        // setClass makes the intent explicit, so it names the screen being built.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        // setup takes the activity through create, start, resume and visible in one call.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Fails if the built activity is of a different class than the one requested.
        assertTrue(activity.getClass() == screen);
        return activity;
    }
}
