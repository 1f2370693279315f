/*
 * Logs in as the seeded patient, opens the Measures tile and checks that the screen lists the
 * configured measures. Tapping "State of Mind" must then start the questionnaire list for that
 * measure, with the measure's code and the patient id passed as intent extras.
 */
package com.fenvanor.ui.measurements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenvanor.validatedmeasures.VMListActivity;

import com.telvovel.ms.AppTest;
import com.telvovel.ms.Screens;

import org.junit.Test;

import java.util.List;

public class MeasurementsActivityTest extends AppTest {

    @Test
    public void measuresTileShowsTheConfigsMeasuresAndOneOpensItsQuestionnaire() {
        Activity home = Screens.logIn("seed.patient@mail.example", "seed-pass-1");
        Screens.tapTile(home, "Measures");
        Activity measures = Screens.next(home);
        assertTrue(measures instanceof MeasurementsActivity);
        // The entries appear only after loading, so the test waits for all three texts instead of
        // reading them at once.
        Screens.await(() -> Screens.texts(measures).containsAll(List.of("My Measures", "State of Mind", "About My MS")));

        Screens.tap(measures, "State of Mind");
        Activity questionnaire = Screens.next(measures);

        assertTrue(questionnaire instanceof VMListActivity);
        assertEquals("PHQ-4", questionnaire.getIntent().getStringExtra("code"));
        // The default of -1 makes a missing "pid" extra fail the check rather than pass by chance.
        assertEquals(1, questionnaire.getIntent().getIntExtra("pid", -1));
    }
}
