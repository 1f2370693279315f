/*
 * Adds an exacerbation through the Exacerbations tile and then edits it, checking the stored
 * record and the list after each save. A started screen is built by hand: the list's queued intent
 * is taken, the list is paused and the editor is set up from that intent. Saving finishes the
 * editor; the list is then resumed and the helper waits until its fragment has a new adapter.
 * register and openTile are package-private so that the fatigue test can reuse them.
 */
package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.fenvanor.sdk.models.PatientExacerbation;
import com.google.gson.JsonObject;
import com.telvovel.ms.editactivities.EditExacerbationActivity;
import com.telvovel.ms.util.UserRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ExacerbationsActivityTest extends AppTest {

    private static final String PASSWORD = "exacerbation-pass-1";

    @Test
    public void addingAnExacerbationStoresAndListsItAndEditingUpdatesIt() {
        Activity home = Screens.logIn(register(), PASSWORD);
        int user = UserRepository.getUserId(home);
        ActivityController<ExacerbationsActivity> list = openTile(home, "Exacerbations", ExacerbationsActivity.class);
        Screens.await(() -> listed(list.get()) != null);
        // The account is new, so the list is empty after it loads.
        assertEquals(0, listed(list.get()).getListAdapter().getCount());

        shadowOf(list.get()).clickMenuItem(R.id.add);
        EditExacerbationActivity add = editor(list);
        add.findViewById(R.id.startDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> true); // the dialog hands the click on through the looper
        Screens.tap(add, "Fatigue");
        save(list, add);
        List<JsonObject> stored = Screens.recordsOf("patient_exacerbations", user);
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).get("fatigability").getAsInt());
        // Only the tapped symptom is set to 1; the others are stored as 0.
        assertEquals(0, stored.get(0).get("stress").getAsInt());
        assertEquals(1, listed(list.get()).getListAdapter().getCount());
        assertEquals(stored.get(0).get("id").getAsInt(),
                (int) ((PatientExacerbation) listed(list.get()).getListAdapter().getItem(0)).getId());

        ListView rows = listed(list.get()).getListView();
        // Clicking the first row opens the editor for the stored entry instead of a blank one.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        EditExacerbationActivity edit = editor(list);
        Screens.tap(edit, "Stress");
        save(list, edit);
        stored = Screens.recordsOf("patient_exacerbations", user);
        // The edit updates the one record instead of adding another, and it keeps the fatigue
        // value set before.
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).get("stress").getAsInt());
        assertEquals(1, stored.get(0).get("fatigability").getAsInt());
    }

    private static EditExacerbationActivity editor(ActivityController<ExacerbationsActivity> list) {
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // handed out only once.
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        // The list is paused, as when another screen covers it, so the later resume can play the
        // return.
        list.pause();
        return Robolectric.buildActivity(EditExacerbationActivity.class, intent).setup().get();
    }

    /** Saves the editor, then comes back to the list and waits for its reload. */
    private static void save(ActivityController<ExacerbationsActivity> list, Activity edit) {
        shadowOf(edit).clickMenuItem(R.id.save);
        Screens.await(edit::isFinishing);
        // The reload is detected by the fragment getting a new adapter, so the old one is kept for
        // comparison before the resume.
        Object before = listed(list.get()).getListAdapter();
        list.resume();
        Screens.await(() -> listed(list.get()).getListAdapter() != before);
    }

    private static ListFragment listed(ExacerbationsActivity activity) {
        return Screens.listed(activity, "exacerbations_list");
    }

    static String register() {
        return Screens.newAccount("exacerbation", PASSWORD, new JsonObject());
    }

    /** Clicks Home's tile with that name and builds the screen it starts. */
    static <T extends Activity> ActivityController<T> openTile(Activity home, String name, Class<T> screen) {
        Screens.tapTile(home, name);
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup();
    }
}
