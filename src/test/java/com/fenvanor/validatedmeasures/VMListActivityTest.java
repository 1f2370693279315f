package com.fenvanor.validatedmeasures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.sdk.api.EvergladesInterface;
import com.fenvanor.sdk.api.EvergladesServiceGenerator;
import com.fenvanor.sdk.models.UserProfile;
import com.telvovel.ms.AppTest;
import com.telvovel.ms.R;
import com.telvovel.ms.Screens;
import com.telvovel.ms.util.UserRepository;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

public class VMListActivityTest extends AppTest {

    @Test
    public void answeringEveryQuestionStoresTheResultWithItsScoreAndListsIt() throws IOException {
        // the device's clock reads the server's day (Robolectric's starts in 1970)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ActivityController<?> list = openStateOfMind("vm.answer");
        RecyclerView rows = list.get().findViewById(R.id.vm_list_recycleview);
        assertEquals(0, rows.getAdapter().getItemCount());

        VMResultActivity result = (VMResultActivity) addResult(list).get();
        Screens.await(() -> toggles(result.getWindow().getDecorView()).size() == 4);
        int[] picks = { 1, 2, 0, 3 };
        List<MultiStateToggleButton> questions = toggles(result.getWindow().getDecorView());
        for (int i = 0; i < picks.length; i++) {
            questions.get(i).getChildAt(picks[i]).performClick();
        }
        assertEquals("6", ((TextView) result.findViewById(R.id.hid_score)).getText().toString());
        int rid = resultIdOf(result);
        Screens.await(() -> answersOf(rid) == 4);

        list.pause();
        result.finish();
        list.resume();
        Screens.await(() -> rows.getChildCount() == 1);
        assertEquals("6", ((TextView) rows.getChildAt(0).findViewById(R.id.score_value_text)).getText().toString());

        // one result a day: a second Add only says so
        shadowOf(list.get()).clickMenuItem(R.id.add);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("A record for this date already exists."));
        assertNull(shadowOf(list.get()).peekNextStartedActivity());
    }

    @Test
    public void swipingAResultAndTappingRemoveArchivesIt() throws IOException {
        ActivityController<?> list = openStateOfMind("vm.archive");
        ActivityController<?> result = addResult(list);
        Screens.await(() -> !toggles(result.get().getWindow().getDecorView()).isEmpty());
        int rid = resultIdOf((VMResultActivity) result.get());
        list.pause();
        result.get().finish();
        list.resume();
        RecyclerView rows = list.get().findViewById(R.id.vm_list_recycleview);
        Screens.await(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);

        swipeLeftAndTapRemove(rows);

        Screens.await(() -> archived(rid));
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void helpOpensTheQuestionnairesInstructions() throws IOException {
        ActivityController<?> list = openStateOfMind("vm.help");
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
    private static ActivityController<?> openStateOfMind(String name) throws IOException {
        String email = name + "." + System.nanoTime() + "@mail.example";
        UserProfile profile = new UserProfile();
        profile.setEmail(email);
        profile.setPassword("pass-1234");
        profile.setPasswordConfirmation("pass-1234");
        profile.setAppId(1);
        assertTrue(EvergladesServiceGenerator.createService(EvergladesInterface.class)
                .setUserProfile(profile).execute().isSuccessful());
        Activity home = Screens.logIn(email, "pass-1234");
        RecyclerView tiles = home.findViewById(R.id.home_recycler_view);
        Screens.await(() -> {
            if (tile(tiles, "State of Mind") == null) {
                tiles.scrollBy(0, 100);
            }
            return tile(tiles, "State of Mind") != null;
        });
        tile(tiles, "State of Mind").performClick();
        ActivityController<?> list = start(home);
        assertTrue(list.get() instanceof VMListActivity);
        return list;
    }

    /** Taps Add once the list has loaded; the new result opens. */
    private static ActivityController<?> addResult(ActivityController<?> list) {
        Screens.await(() -> ((SectionedRecyclerViewAdapter) ((RecyclerView) list.get()
                .findViewById(R.id.vm_list_recycleview)).getAdapter()).getSection(VMListActivity.VM_RESULT) != null);
        shadowOf(list.get()).clickMenuItem(R.id.add);
        ActivityController<?> result = start(list.get());
        assertTrue(result.get() instanceof VMResultActivity);
        return result;
    }

    private static ActivityController<?> start(Activity from) {
        Screens.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            ActivityController<?> next = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            Screens.await(() -> true);
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The clickable row that holds the given title. */
    private static View tile(View view, String title) {
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row != null && !row.hasOnClickListeners()) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tile(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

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
        int user = UserRepository.getUserId(screen);
        return StubServer.records("vm_results").stream().filter(r -> r.get("patient_id").getAsInt() == user)
                .findFirst().orElseThrow().get("id").getAsInt();
    }

    private static long answersOf(int rid) {
        return StubServer.records("vm_answers").stream().filter(a -> a.get("rid").getAsInt() == rid).count();
    }

    private static boolean archived(int rid) {
        return StubServer.records("vm_results").stream()
                .anyMatch(r -> r.get("id").getAsInt() == rid && r.get("archived").getAsBoolean());
    }

    /**
     * Drags the first row left past the remove button's width, lets go (the row stays open and
     * the button shows), then taps the button, drawing the list between touches as a screen does.
     */
    private static void swipeLeftAndTapRemove(RecyclerView rows) {
        View row = rows.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getRight() - 10;
        long down = SystemClock.uptimeMillis();
        touch(rows, down, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(rows, down, MotionEvent.ACTION_MOVE, x - step * 20, y);
        }
        touch(rows, down, MotionEvent.ACTION_UP, x - 200, y);
        long tap = SystemClock.uptimeMillis();
        touch(rows, tap, MotionEvent.ACTION_DOWN, x, y);
        touch(rows, tap, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(RecyclerView rows, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        rows.dispatchTouchEvent(event);
        event.recycle();
        rows.draw(new Canvas(Bitmap.createBitmap(Math.max(1, rows.getWidth()), Math.max(1, rows.getHeight()),
                Bitmap.Config.ARGB_8888)));
    }
}
