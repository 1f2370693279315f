/*
 * Checks that a note typed on the notes screen, opened from the Treatments menu, is stored on the
 * server once that screen is torn down. Reopening the screen must then load the same text back
 * into its field.
 */
package com.fenvanor.notes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.telvovel.ms.AppTest;
import com.telvovel.ms.R;
import com.telvovel.ms.Screens;
import com.telvovel.ms.TreatmentsActivity;
import com.telvovel.ms.TreatmentsActivityTest;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

public class NotesActivityTest extends AppTest {

    @Test
    public void aTreatmentNoteIsStoredAndShownAgain() {
        ActivityController<TreatmentsActivity> treatments = TreatmentsActivityTest.openTreatments();
        shadowOf(treatments.get()).clickMenuItem(R.id.notes);
        ActivityController<Activity> notes = Screens.start(treatments.get());
        EditText text = notes.get().findViewById(R.id.notesText);
        text.setText("Stretch after the morning dose.");
        // The test relies on taking the screen through pause, stop and destroy to send the note.
        // The await then polls the server's patient_data_aux rows for one that matches the patient
        // id, the note name and the exact text.
        notes.pause().stop().destroy();
        Screens.await(() -> StubServer.records("patient_data_aux").stream().anyMatch(row ->
                row.get("patient_id").getAsInt() == 31 && "treatment_notes".equals(row.get("name").getAsString())
                        && "Stretch after the morning dose.".equals(row.get("value_text").getAsString())));

        shadowOf(treatments.get()).clickMenuItem(R.id.notes);
        ActivityController<Activity> reopened = Screens.start(treatments.get());
        // The note comes back asynchronously, so the test waits for any text to appear before
        // comparing it exactly.
        Screens.await(() -> ((EditText) reopened.get().findViewById(R.id.notesText)).getText().length() > 0);
        assertEquals("Stretch after the morning dose.",
                ((EditText) reopened.get().findViewById(R.id.notesText)).getText().toString());
    }
}
