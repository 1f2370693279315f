/*
 * Drives the lab-results flow end to end under Robolectric. It logs in a registered account, opens
 * the list screen from Home and adds a result through the edit screen. It then checks both the
 * record the server stored and the row the refreshed list shows. Each activity is built by hand
 * from the intent the previous screen started, so the test-type picker's answer has to be routed
 * back to the edit screen with receiveResult.
 */
package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.fenvanor.ui.home.HomeActivity;
import com.google.gson.JsonObject;
import com.telvovel.ms.editactivities.EditLabResultActivity;
import com.telvovel.ms.util.UserRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class LabResultsActivityTest extends AppTest {

    @Test
    public void addingAResultWithItsTestTypeAndStatusStoresAndListsIt() {
        HomeActivity home = (HomeActivity) Screens.logIn(ExacerbationsActivityTest.register(), "exacerbation-pass-1");
        int user = UserRepository.getUserId(home);
        // Empties the queue of started activities so that the getNextStartedActivity call below
        // returns the intent from openLabResults, not one Home fired while starting.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops what Home started on its own
        }
        home.openLabResults(home.getWindow().getDecorView());
        ActivityController<LabResultsActivity> list =
                Robolectric.buildActivity(LabResultsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // The list fragment attaches asynchronously and is null until then, so it is awaited
        // before its adapter is read.
        Screens.await(() -> listed(list.get()) != null);
        assertEquals(0, listed(list.get()).getListAdapter().getCount());

        shadowOf(list.get()).clickMenuItem(R.id.add);
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        // Pausing the list here lets the later resume act like a return from the edit screen,
        // which is what makes the list load a new adapter.
        list.pause();
        EditLabResultActivity edit = Robolectric.buildActivity(EditLabResultActivity.class, add).setup().get();
        edit.findViewById(R.id.testType).performClick();
        // Peeking leaves the intent queued for Screens.next, while keeping it so the picker's
        // result can be matched to this request.
        Intent pick = shadowOf(edit).peekNextStartedActivityForResult().intent;
        Activity types = Screens.next(edit);
        Screens.await(() -> Screens.viewWithText(types.getWindow().getDecorView(), "Vitamin D") != null);
        Screens.tap(types, "Vitamin D");
        // Separately built activities do not pass results to each other, so the picker's result
        // code and data are handed to the edit screen by hand.
        shadowOf(edit).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        Screens.choose(edit.findViewById(R.id.result), "Abnormal");
        edit.findViewById(R.id.date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Flushing the main looper runs the date callback before saving.
        Screens.await(() -> true); // the dialog hands the click on through the looper
        shadowOf(edit).clickMenuItem(R.id.save);
        Screens.await(edit::isFinishing);

        List<JsonObject> stored = Screens.recordsOf("patient_lab_results", user);
        assertEquals(1, stored.size());
        // These ids are the values the server holds for the choices "Vitamin D" and "Abnormal"
        // made above.
        assertEquals(3, stored.get(0).get("test_type_id").getAsInt());
        assertEquals(2, stored.get(0).get("lab_result_stat_id").getAsInt());
        // Remembers the current adapter by identity so the wait below ends only once resume has
        // replaced it, not on the stale, empty one.
        Object before = listed(list.get()).getListAdapter();
        list.resume();
        Screens.await(() -> listed(list.get()).getListAdapter() != before);
        ListView rows = listed(list.get()).getListView();
        assertEquals(1, rows.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row, which is then searched for
        // both texts.
        View listedRow = rows.getAdapter().getView(0, null, rows);
        assertNotNull(Screens.viewWithText(listedRow, "Vitamin D"));
        assertNotNull(Screens.viewWithText(listedRow, "Abnormal"));
    }

    /**
     * Finds the list fragment by its tag and may return null before the fragment is attached.
     */
    private static ListFragment listed(LabResultsActivity activity) {
        return Screens.listed(activity, "lab_results_list");
    }
}
