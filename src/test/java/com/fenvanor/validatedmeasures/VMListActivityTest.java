/*
 * Drives the validated-measure screens against the stub server for a new account each test. The
 * list screen's Add opens a result screen, whose toggle answers set a score and are stored as
 * vm_results and vm_answers records. Returning to the list is done by hand: pause the list, finish
 * the result screen, then resume the list. The tests then read the list's rows or the server's
 * records. Private helpers find toggles in the view tree and look up the server's records by
 * result id.
 */
package com.fenvanor.validatedmeasures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvovel.ms.AppTest;
import com.telvovel.ms.R;
import com.telvovel.ms.Screens;
import com.telvovel.ms.util.UserRepository;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

public class VMListActivityTest extends AppTest {

    @Test
    public void answeringEveryQuestionStoresTheResultWithItsScoreAndListsIt() {
        // the device's clock reads the server's day (Robolectric's starts in 1970)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ActivityController<?> list = openStateOfMind("vm.answer");
        RecyclerView rows = list.get().findViewById(R.id.vm_list_recycleview);
        // The account is new, so the list starts with no results.
        assertEquals(0, rows.getAdapter().getItemCount());

        ActivityController<?> resultScreen = addResult(list);
        VMResultActivity result = (VMResultActivity) resultScreen.get();
        // The question toggles appear only after the questionnaire loads, so the test waits until
        // all four are in the view tree.
        Screens.await(() -> toggles(result.getWindow().getDecorView()).size() == 4);
        int[] picks = { 1, 2, 0, 3 };
        List<MultiStateToggleButton> questions = toggles(result.getWindow().getDecorView());
        // Each question's toggle child at the picked index is clicked; the indexes 1 + 2 + 0 + 3
        // add up to 6, the score the hidden score view must then show.
        for (int i = 0; i < picks.length; i++) {
            questions.get(i).getChildAt(picks[i]).performClick();
        }
        assertEquals("6", ((TextView) result.findViewById(R.id.hid_score)).getText().toString());
        int rid = resultIdOf(result);
        // leaving the screen at once still stores the last answer
        resultScreen.pause();
        // Answers reach the server after the pause, so the test waits until all four are stored
        // against this result's id.
        Screens.await(() -> answersOf(rid) == 4);

        // Pausing the list, finishing the result screen and resuming the list plays the return to
        // the list, which should reload it with the new result.
        list.pause();
        result.finish();
        list.resume();
        Screens.await(() -> rows.getChildCount() == 1);
        assertEquals("6", ((TextView) rows.getChildAt(0).findViewById(R.id.score_value_text)).getText().toString());

        // one result a day: a second Add only says so
        shadowOf(list.get()).clickMenuItem(R.id.add);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("A record for this date already exists."));
        // No activity was queued, so the dialog took the place of a new result screen.
        assertNull(shadowOf(list.get()).peekNextStartedActivity());
    }

    @Test
    public void swipingAResultAndTappingRemoveArchivesIt() {
        ActivityController<?> list = openStateOfMind("vm.archive");
        ActivityController<?> result = addResult(list);
        Screens.await(() -> !toggles(result.get().getWindow().getDecorView()).isEmpty());
        int rid = resultIdOf((VMResultActivity) result.get());
        list.pause();
        result.get().finish();
        list.resume();
        RecyclerView rows = list.get().findViewById(R.id.vm_list_recycleview);
        // Both counts are checked: the adapter must hold the result and its row must be laid out
        // as a child view before it can be swiped.
        Screens.await(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);

        Screens.swipeAwayRow(rows, 0);

        Screens.await(() -> archived(rid));
        // The row leaves the adapter as well as being archived on the server.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void helpOpensTheQuestionnairesInstructions() {
        ActivityController<?> list = openStateOfMind("vm.help");
        // The menu click is repeated inside the condition, so it is retried on each check until
        // one click queues an activity.
        Screens.await(() -> {
            shadowOf(list.get()).clickMenuItem(R.id.help);
            return shadowOf(list.get()).peekNextStartedActivity() != null;
        });

        Activity instructions = Screens.next(list.get());

        assertTrue(instructions instanceof VMInstructionsActivity);
        assertTrue(Screens.texts(instructions).contains(
                "Over the last 2 weeks, how often have you been bothered by the following problems?"));
    }

    /** Registers a new account, logs in and opens Home's questionnaire tile. */
    private static ActivityController<?> openStateOfMind(String name) {
        // Each test passes its own name, so the tests use separate accounts and their results do
        // not meet.
        String email = Screens.newAccount(name, "pass-1234", new JsonObject());
        Activity home = Screens.logIn(email, "pass-1234");
        Screens.tapTile(home, "State of Mind");
        ActivityController<?> list = Screens.start(home);
        // Screens.start is expected to build the activity that Home started; the type check makes
        // a wrong tile fail here.
        assertTrue(list.get() instanceof VMListActivity);
        return list;
    }

    /** Taps Add once the list has loaded; the new result opens. */
    private static ActivityController<?> addResult(ActivityController<?> list) {
        // Add is tapped only once the adapter has its VM_RESULT section, that is, once the list
        // has loaded.
        Screens.await(() -> ((SectionedRecyclerViewAdapter) ((RecyclerView) list.get()
                .findViewById(R.id.vm_list_recycleview)).getAdapter()).getSection(VMListActivity.VM_RESULT) != null);
        shadowOf(list.get()).clickMenuItem(R.id.add);
        ActivityController<?> result = Screens.start(list.get());
        assertTrue(result.get() instanceof VMResultActivity);
        return result;
    }

    /**
     * Depth-first search of the view tree, returning toggles in tree order so that index i matches
     * question i; a toggle's own children are not searched.
     */
    private static List<MultiStateToggleButton> toggles(View view) {
        List<MultiStateToggleButton> found = new ArrayList<>();
        if (view instanceof MultiStateToggleButton) {
            found.add((MultiStateToggleButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(toggles(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The result the screen shows: the server's result of this user. */
    private static int resultIdOf(VMResultActivity screen) {
        // The account is new and gets a single result, so the first vm_results record with this
        // patient_id is the one on screen; orElseThrow fails the test if there is none.
        int user = UserRepository.getUserId(screen);
        return StubServer.records("vm_results").stream().filter(r -> r.get("patient_id").getAsInt() == user)
                .findFirst().orElseThrow().get("id").getAsInt();
    }

    private static long answersOf(int rid) {
        // Counts the vm_answers records that point at that result id through "rid".
        return StubServer.records("vm_answers").stream().filter(a -> a.get("rid").getAsInt() == rid).count();
    }

    private static boolean archived(int rid) {
        // True only when a record has that id and its "archived" flag is set.
        return StubServer.records("vm_results").stream()
                .anyMatch(r -> r.get("id").getAsInt() == rid && r.get("archived").getAsBoolean());
    }
}
