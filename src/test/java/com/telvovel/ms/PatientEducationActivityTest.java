/*
 * Walks the Learn screen for a fresh account: it checks the section headers and rows, opens one
 * reading, and checks that after a resume the bookmarked section comes first. It then archives
 * another reading by swiping its row. Opening the reading must mark it read and the bookmark item
 * must mark it favorite. Each effect is confirmed in the stub server's patient_educations records
 * for the user.
 */
package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.telvovel.ms.util.UserRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A tall, narrow screen keeps all six rows laid out, so the view holder at adapter position 3
 * exists when the swipe looks it up.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class PatientEducationActivityTest extends AppTest {

    @Test
    public void learnListsTheSectionsOpensOneAsReadBookmarksItAndArchivesAnotherBySwiping() {
        Activity home = MedicalHistoryActivityTest.newAccountsHome(new JsonObject());
        int user = UserRepository.getUserId(home);
        Screens.tapTile(home, "Learn");
        ActivityController<PatientEducationActivity> controller = Robolectric.buildActivity(
                PatientEducationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        PatientEducationActivity learn = controller.get();
        Screens.await(() -> Screens.texts(learn).contains("Your treatment plan"));
        assertEquals(List.of("Learning materials", "Understanding MS", "Managing fatigue",
                "Prescribed materials", "Your treatment plan"), rows(learn));

        Screens.tap(learn, "Understanding MS");
        Activity viewer = Screens.next(learn);
        assertTrue(viewer instanceof EducationViewerActivity);
        Screens.await(() -> !on(education(user, "Understanding MS"), "unread"));
        shadowOf(viewer).clickMenuItem(R.id.action_bookmark);
        Screens.await(() -> on(education(user, "Understanding MS"), "favorite"));

        controller.pause().resume();
        Screens.await(() -> Screens.texts(learn).contains("Bookmarked materials"));
        assertEquals(List.of("Bookmarked materials", "Understanding MS", "Learning materials", "Managing fatigue",
                "Prescribed materials", "Your treatment plan"), rows(learn));

        // Adapter position 3, counting headers from 0, is Managing fatigue in the six-row order
        // asserted just above.
        Screens.swipeAwayRow(learn.findViewById(R.id.patient_education_recycleview), 3);
        assertFalse(rows(learn).contains("Managing fatigue"));
        Screens.await(() -> on(education(user, "Managing fatigue"), "archived"));
    }

    private static List<String> rows(Activity learn) {
        return Screens.texts(learn.findViewById(R.id.patient_education_recycleview));
    }

    /** The app writes booleans as 1 and 0. */
    private static boolean on(JsonObject row, String field) {
        // Also accepts true, so either form passes; a record without the field throws.
        return List.of("1", "true").contains(row.get(field).getAsString());
    }

    /**
     * Throws if the user has no record for a reading of that name.
     */
    private static JsonObject education(int user, String name) {
        return Screens.recordsOf("patient_educations", user).stream()
                .filter(row -> name.equals(row.get("educational_reading_denormalized").getAsString()))
                .findFirst().orElseThrow();
    }
}
