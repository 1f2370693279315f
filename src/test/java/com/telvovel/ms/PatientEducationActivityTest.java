package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvovel.ms.util.UserRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

@Config(qualifiers = "w400dp-h2000dp")
public class PatientEducationActivityTest extends AppTest {

    @Test
    public void learnListsTheSectionsOpensOneAsReadBookmarksItAndArchivesAnotherBySwiping() {
        Activity home = MedicalHistoryActivityTest.newAccountsHome(new JsonObject());
        int user = UserRepository.getUserId(home);
        MedicalHistoryActivityTest.tapTile(home, "Learn");
        ActivityController<PatientEducationActivity> controller = Robolectric.buildActivity(
                PatientEducationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        PatientEducationActivity learn = controller.get();
        Screens.await(() -> Screens.texts(learn).contains("Your treatment plan"));
        assertEquals(List.of("Learning materials", "Understanding MS", "Managing fatigue",
                "Prescribed materials", "Your treatment plan"), rows(learn));

        textView(learn, "Understanding MS").performClick();
        Activity viewer = Screens.next(learn);
        assertTrue(viewer instanceof EducationViewerActivity);
        Screens.await(() -> !on(education(user, "Understanding MS"), "unread"));
        shadowOf(viewer).clickMenuItem(R.id.action_bookmark);
        Screens.await(() -> on(education(user, "Understanding MS"), "favorite"));

        controller.pause().resume();
        Screens.await(() -> Screens.texts(learn).contains("Bookmarked materials"));
        assertEquals(List.of("Bookmarked materials", "Understanding MS", "Learning materials", "Managing fatigue",
                "Prescribed materials", "Your treatment plan"), rows(learn));

        swipeAwayRow(learn.findViewById(R.id.patient_education_recycleview), 3);
        assertFalse(rows(learn).contains("Managing fatigue"));
        Screens.await(() -> on(education(user, "Managing fatigue"), "archived"));
    }

    private static List<String> rows(Activity learn) {
        return Screens.texts(learn.findViewById(R.id.patient_education_recycleview));
    }

    /** The app writes booleans as 1 and 0. */
    private static boolean on(JsonObject row, String field) {
        return List.of("1", "true").contains(row.get(field).getAsString());
    }

    private static JsonObject education(int user, String name) {
        return StubServer.records("patient_educations").stream()
                .filter(row -> row.get("patient_id").getAsInt() == user
                        && name.equals(row.get("educational_reading_denormalized").getAsString()))
                .findFirst().orElseThrow();
    }

    private static TextView textView(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.patient_education_recycleview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.patient_education_link_text);
            if (title != null && text.contentEquals(title.getText())) {
                return title;
            }
        }
        throw new AssertionError(text + " not shown");
    }

    /** Drags the row left past the remove button, lets go and taps the uncovered button. */
    private static void swipeAwayRow(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getRight() - 20;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x - step * 25, y);
            draw(list);
        }
        touch(list, MotionEvent.ACTION_UP, x - 250, y);
        draw(list);
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        Screens.await(() -> true);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
