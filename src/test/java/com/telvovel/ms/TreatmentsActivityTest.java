/*
 * Drives the treatments screen after logging in the seeded treatments user. It adds a medication
 * picked from a searchable A-to-Z list and another kind of treatment, then edits a treatment's
 * schedule and deletes that treatment. Each child screen is built with Screens.start from the
 * intent its parent started. Effects are checked in the parent's list after a pause and resume,
 * and in the stub server's patient_treatments records.
 */
package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

public class TreatmentsActivityTest extends AppTest {

    /**
     * Credentials of a seeded account that openTreatments logs in with.
     */
    static final String EMAIL = "treat.patient@mail.example";
    static final String PASSWORD = "treat-pass-1";

    @Test
    public void addsAMedicationFromTheAToZListAndAnotherTreatment() {
        ActivityController<TreatmentsActivity> treatments = openTreatments();

        treatments.get().findViewById(R.id.add_medication_btn).performClick();
        ActivityController<Activity> selection = Screens.start(treatments.get());
        // The list puts letter headers between the medications, which is why A and B appear among
        // the texts.
        Screens.await(() -> Screens.texts(selection.get()).contains("Aspirin"));
        assertTrue(Screens.texts(selection.get()).toString(),
                Screens.texts(selection.get()).containsAll(java.util.List.of("A", "Aspirin", "B", "Baclofen")));
        ((SearchView) selection.get().findViewById(R.id.medication_selection_search_view)).setQuery("clof", false);
        // The query filters the list in place, so Aspirin must drop out while Baclofen stays.
        Screens.await(() -> Screens.texts(selection.get()).contains("Baclofen"));
        assertFalse(Screens.texts(selection.get()).contains("Aspirin"));
        Screens.tap(selection.get(), "Baclofen");
        Screens.await(() -> selection.get().isFinishing());

        treatments.get().findViewById(R.id.add_other_treatment_btn).performClick();
        ActivityController<Activity> other = Screens.start(treatments.get());
        Screens.await(() -> Screens.texts(other.get()).contains("Exercise"));
        // The other-treatment list leaves Medication out because that type has its own button.
        assertFalse(Screens.texts(other.get()).contains("Medication"));
        Screens.tap(other.get(), "Exercise");
        Screens.await(() -> other.get().isFinishing());

        // A pause and resume reloads the list, which must now include both additions.
        treatments.pause().resume();
        Screens.await(() -> Screens.texts(treatments.get()).containsAll(java.util.List.of("Medication", "Baclofen", "Exercise")));
        // The Baclofen pick must be stored for patient 31 with treatment type 1 and medication id
        // 2.
        assertTrue(StubServer.records("patient_treatments").stream().anyMatch(row -> row.get("patient_id").getAsInt() == 31
                && row.get("treatment_type_id").getAsInt() == 1 && row.get("medication_id").getAsInt() == 2));
    }

    @Test
    public void editsATreatmentsScheduleAndArchivesIt() {
        ActivityController<TreatmentsActivity> treatments = openTreatments();
        Screens.tap(treatments.get(), "Modafinil");
        ActivityController<Activity> edit = Screens.start(treatments.get());
        edit.get().findViewById(R.id.treatmentSchedule).performClick();
        ActivityController<Activity> schedule = Screens.start(edit.get());
        ((SeekBar) schedule.get().findViewById(R.id.edit_treatment_schedule_cycle_seek)).setProgress(2);
        ((SeekBar) schedule.get().findViewById(R.id.edit_treatment_schedule_duration_seekbar)).setProgress(3);
        // Cycle progress 2, duration progress 3 and Week must show as a summary starting with 2
        // and ending in week, and must be stored as 2 per cycle, duration 14 and cycle 1.
        Screens.tap(schedule.get(), "Week");
        shadowOf(schedule.get()).clickMenuItem(R.id.save);
        Screens.await(() -> schedule.get().isFinishing());
        ShadowActivity shadowSchedule = shadowOf(schedule.get());
        // The two activities were built separately, so the schedule screen's result code and
        // intent are handed to the editor by receiveResult.
        shadowOf(edit.get()).receiveResult(schedule.getIntent(), shadowSchedule.getResultCode(), shadowSchedule.getResultIntent());
        String shown = ((TextView) edit.get().findViewById(R.id.treatmentSchedule)).getText().toString();
        assertTrue(shown, shown.startsWith("2 ") && shown.endsWith(" week"));

        shadowOf(edit.get()).clickMenuItem(R.id.save);
        // Waits until the editor's save reaches the server, then checks the stored duration and
        // cycle.
        Screens.await(() -> treatment(31).get("treatments_per_cycle").getAsInt() == 2);
        assertEquals(14, treatment(31).get("treatment_duration").getAsInt());
        assertEquals(1, treatment(31).get("treatment_cycle").getAsInt());

        Screens.tap(treatments.get(), "Modafinil");
        ActivityController<Activity> again = Screens.start(treatments.get());
        // The delete menu item closes the editor, and after a resume the list must no longer show
        // the treatment.
        shadowOf(again.get()).clickMenuItem(R.id.delete);
        Screens.await(() -> again.get().isFinishing());
        treatments.pause().resume();
        Screens.await(() -> !Screens.texts(treatments.get()).contains("Modafinil"));
    }

    /** Logs in, taps Home's treatments tile and returns the treatments screen. */
    public static ActivityController<TreatmentsActivity> openTreatments() {
        Activity home = Screens.logIn(EMAIL, PASSWORD);
        Screens.tapTile(home, "Treatments");
        ActivityController<TreatmentsActivity> treatments = Screens.start(home);
        // The progress bar turning GONE marks the end of the list's first load.
        Screens.await(() -> treatments.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return treatments;
    }

    /**
     * Throws if no stored treatment has that id.
     */
    private static JsonObject treatment(int id) {
        return StubServer.records("patient_treatments").stream()
                .filter(row -> row.get("id").getAsInt() == id).findFirst().orElseThrow();
    }
}
