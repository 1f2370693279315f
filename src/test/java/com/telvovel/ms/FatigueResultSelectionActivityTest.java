/*
 * Answers a new fatigue questionnaire for a fresh account and checks the stored result, its
 * answers and the reloaded list. The list starts the editor for a result, so the intent is read
 * with getNextStartedActivityForResult and the result is handed back with receiveResult. A pause
 * and resume is done before saving to check that the 21 question rows are neither lost nor
 * duplicated.
 */
package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.ListFragment;

import com.fenvanor.sdk.models.PatientFatigueResult;
import com.telvovel.ms.editactivities.EditFatigueAnswerActivity;
import com.telvovel.ms.util.UserRepository;
import com.google.gson.JsonObject;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.StubServer;

public class FatigueResultSelectionActivityTest extends AppTest {

    @Test
    public void answeringANewQuestionnaireStoresItsResultAndListsIt() {
        Activity home = Screens.logIn(ExacerbationsActivityTest.register(), "exacerbation-pass-1");
        int user = UserRepository.getUserId(home);
        ActivityController<FatigueResultSelectionActivity> list =
                ExacerbationsActivityTest.openTile(home, "Fatigue", FatigueResultSelectionActivity.class);
        Screens.await(() -> listed(list.get()) != null);
        assertEquals(0, listed(list.get()).getListAdapter().getCount());

        shadowOf(list.get()).clickMenuItem(R.id.add);
        Intent started = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        list.pause();
        ActivityController<EditFatigueAnswerActivity> editor = Robolectric.buildActivity(EditFatigueAnswerActivity.class, started).setup();
        EditFatigueAnswerActivity edit = editor.get();
        ViewGroup rows = edit.findViewById(R.id.fatigue_answer_linear_layout);
        // The questionnaire has 21 questions, one row with a toggle each.
        assertEquals(21, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            MultiStateToggleButton answer = rows.getChildAt(i).findViewById(R.id.fatigue_answer_toggle_btn);
            // Toggle child 2 is picked on every row, so the expected total is 21 × 2 = 42.
            answer.getChildAt(2).performClick();
        }
        editor.pause().resume(); // as when the user leaves the app and comes back
        assertEquals(21, rows.getChildCount());
        shadowOf(edit).clickMenuItem(R.id.save);
        Screens.await(edit::isFinishing);
        // The editor reports RESULT_OK back to the list that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        List<JsonObject> results = Screens.recordsOf("patient_fatigue_results", user);
        assertEquals(1, results.size());
        JsonObject result = results.get(0);
        assertEquals(1, result.get("is_completed").getAsInt());
        assertEquals(42, result.get("total_subscale").getAsInt());
        // The answers may reach the server after the result, so the test waits until all 21 point
        // at the result's id.
        Screens.await(() -> StubServer.records("patient_fatigue_answers").stream()
                .filter(answer -> answer.get("patient_fatigue_result_id").getAsInt() == result.get("id").getAsInt())
                .count() == 21);

        // The editor's result code and data are handed back to the list before it resumes, as the
        // platform would on return.
        shadowOf(list.get()).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Object before = listed(list.get()).getListAdapter();
        list.resume();
        // As in the other list tests, a new adapter object marks that the list has reloaded.
        Screens.await(() -> listed(list.get()).getListAdapter() != before);
        assertEquals(1, listed(list.get()).getListAdapter().getCount());
        assertEquals(result.get("id").getAsInt(),
                (int) ((PatientFatigueResult) listed(list.get()).getListAdapter().getItem(0)).getId());
    }

    private static ListFragment listed(FatigueResultSelectionActivity activity) {
        return Screens.listed(activity, "fatigue_result_list");
    }
}
