/*
 * Tests the Home screen against a server whose records the tests read through StubServer. Each
 * test logs in, with a fresh account where badges or launch orders must start clean. The tests
 * check the tile grid and the screen each tile opens, the options menu, and the launch-order
 * dialog. They also check that each answer to that dialog lands in launch_order_responses for the
 * user. The helpers find a tile by its text, return the launch-order dialog when it is showing,
 * and mimic the next app start by clearing the launched flag and the stored orders.
 */
package com.fenvanor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.ui.charts.ChartsActivity;
import com.fenvanor.ui.measurements.MeasurementsActivity;
import com.fenvanor.validatedmeasures.VMListActivity;
import com.google.gson.JsonObject;
import com.telvovel.ms.AppTest;
import com.telvovel.ms.CareTeamActivity;
import com.telvovel.ms.ExacerbationsActivity;
import com.telvovel.ms.FatigueResultSelectionActivity;
import com.telvovel.ms.JournalsActivity;
import com.telvovel.ms.LoginActivity;
import com.telvovel.ms.MedicalHistoryActivity;
import com.telvovel.ms.PatientEducationActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.Screens;
import com.telvovel.ms.TreatmentsActivity;
import com.telvovel.ms.application.AppStatusApplication;
import com.telvovel.ms.settings.AboutActivity;
import com.telvovel.ms.settings.SettingsActivity;
import com.telvovel.ms.util.UserRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer;

/**
 * A tall screen lets every tile be laid out at once. tile() searches only the RecyclerView's
 * current children, so a tile that is not laid out would not be found.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class HomeActivityTest extends AppTest {

    /**
     * Used both to create fresh accounts and to log them in.
     */
    private static final String PASSWORD = "home-pass-1";

    @Test
    public void homeShowsTheConfigTilesEachOpeningItsScreen() {
        Activity home = Screens.logIn(newAccount(), PASSWORD);
        RecyclerView tiles = home.findViewById(R.id.home_recycler_view);
        Screens.await(() -> tiles.getAdapter() != null && tiles.getChildCount() > 0);

        // The titles must match this exact list and order.
        List<String> shown = Screens.texts(tiles);
        assertEquals(List.of("My Health", "Journal", "Treatments", "State of Mind", "Measures", "Charts",
                "My Care", "Share", "Care Team", "Learn", "Medical History", "Exacerbations", "Fatigue"), shown);
        ImageView icon = tile(tiles, "Charts").findViewById(R.id.home_item_icon);
        // The icon is set later than the tile itself, so the test waits until it becomes a
        // PictureDrawable.
        Screens.await(() -> icon.getDrawable() instanceof PictureDrawable);
        // an unanswered questionnaire gets one beacon, the measures tile the sum of its screen's badges
        assertEquals(View.VISIBLE, tile(tiles, "State of Mind").findViewById(R.id.home_item_beacon_1).getVisibility());
        assertEquals(View.VISIBLE, tile(tiles, "Measures").findViewById(R.id.home_item_beacon_2).getVisibility());

        // This map holds ten pairs, the most that Map.of accepts. Tiles without a screen of their
        // own, such as My Health and My Care, are left out.
        Map<String, Class<?>> screens = Map.of("Journal", JournalsActivity.class, "Treatments", TreatmentsActivity.class,
                "State of Mind", VMListActivity.class, "Measures", MeasurementsActivity.class, "Charts", ChartsActivity.class,
                "Care Team", CareTeamActivity.class, "Learn", PatientEducationActivity.class,
                "Medical History", MedicalHistoryActivity.class, "Exacerbations", ExacerbationsActivity.class,
                "Fatigue", FatigueResultSelectionActivity.class);
        // Map.of gives no iteration order, so each click is checked at once.
        // getNextStartedActivity takes that intent off the queue before the next click.
        screens.forEach((title, screen) -> {
            tile(tiles, title).performClick();
            // The title is the failure message, so a mismatch names the tile.
            assertEquals(title, screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        });
        tile(tiles, "State of Mind").performClick();
        assertEquals("PHQ-4", shadowOf(home).getNextStartedActivity().getStringExtra("code"));

        // The My Care tile holds its own share button, which also opens the care team screen.
        tile(tiles, "My Care").findViewById(R.id.share_btn).performClick();
        assertEquals(CareTeamActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionsMenuOpensSettingsAndAboutAndLogsOut() {
        Activity home = Screens.logIn("seed.patient@mail.example", "seed-pass-1");

        // Calling onOptionsItemSelected with RoboMenuItem reaches the handler without opening the
        // menu.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onOptionsItemSelected(new RoboMenuItem(R.id.about));
        assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onOptionsItemSelected(new RoboMenuItem(R.id.log_out));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Logging out also finishes Home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeLaunchOrderShowsOnceAndItsAnswerReachesTheServer() {
        Activity home = homeOfNewAccount();
        // The user id filters the server's responses down to this account.
        int user = UserRepository.getUserId(home);
        AlertDialog order = launchOrder();
        ListView choices = order.findViewById(R.id.alert_items);
        // The dialog shows its title, its message, and then the three choices in this order.
        assertEquals(List.of("How are you feeling?", "Take a minute to answer the State of Mind questionnaire.",
                "Start now", "Remind me tomorrow", "Skip"), Screens.texts(order.getWindow().getDecorView()));
        // Position 0 is Start now. It closes the dialog and opens the questionnaire with code
        // PHQ-4.
        choices.performItemClick(choices.getChildAt(0), 0, 0);

        assertFalse(order.isShowing());
        assertEquals("PHQ-4", shadowOf(home).getNextStartedActivity().getStringExtra("code"));
        Screens.await(() -> responses(user).size() == 2);
        // SEEN and DONE are posted at once, so they may reach the server in either order
        assertEquals(java.util.Set.of(-1, 2), java.util.Set.copyOf(responses(user)));

        // the next start of the app fetches the orders again and the done one is no longer served
        startAgain(home);
        // After the restart no dialog appears. The response count staying at 2 shows that nothing
        // new was posted for this user.
        assertEquals(null, launchOrder());
        assertEquals(2, responses(user).size());
    }

    @Test
    public void homeLaunchOrderRemindedTomorrowIsNotShownAgainToday() {
        Activity home = homeOfNewAccount();
        int user = UserRepository.getUserId(home);
        ListView choices = launchOrder().findViewById(R.id.alert_items);
        // The response value 1 is what the server is expected to record for this choice.
        choices.performItemClick(choices.getChildAt(1), 1, 0); // Remind me tomorrow
        Screens.await(() -> responses(user).contains(1));

        startAgain(home);
        // After the restart the reminded order must not show again.
        assertEquals(null, launchOrder());
    }

    @Test
    public void answeringTheHomeOrderLeavesTheTreatmentsOrderForTheTreatmentsScreen() {
        Activity home = homeOfNewAccount();
        ListView choices = launchOrder().findViewById(R.id.alert_items);
        // Position 2 is Skip, which answers only the home order.
        choices.performItemClick(choices.getChildAt(2), 2, 0);

        RecyclerView tiles = home.findViewById(R.id.home_recycler_view);
        Screens.await(() -> tiles.getChildCount() > 0);
        tile(tiles, "Treatments").performClick();
        Screens.next(home);
        // The Treatments screen shows its own launch order once it opens.
        Screens.await(() -> launchOrder() != null);
        assertTrue(Screens.texts(launchOrder().getWindow().getDecorView()).contains("Keep your treatments current"));
    }

    /** Logs a new account in; Home shows its HOME launch order. */
    private static Activity homeOfNewAccount() {
        Activity home = Screens.logIn(newAccount(), PASSWORD);
        Screens.await(() -> launchOrder() != null);
        return home;
    }

    /** Starts the app and Home again, as the next start does: the launch orders are fetched anew. */
    private static void startAgain(Activity home) {
        ((AppStatusApplication) home.getApplication()).setDidLaunchOrders(false);
        // Clearing these prefs, together with the flag above, makes the new Home fetch the orders
        // again instead of reusing the stored ones.
        home.getSharedPreferences("launch_order_prefs", 0).edit().clear().commit();
        // Builds a new Home through its full start-up, as the next start of the app would.
        Activity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The restart counts as done once the fetched orders are stored under launch_orders.
        Screens.await(() -> again.getSharedPreferences("launch_order_prefs", 0).contains("launch_orders"));
    }

    private static View tile(RecyclerView tiles, String title) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View row = tiles.getChildAt(i);
            if (Screens.texts(row).contains(title)) {
                return row;
            }
        }
        // When no laid-out tile matches, the error lists the texts that were found.
        throw new AssertionError("no tile " + title + " in " + Screens.texts(tiles));
    }

    /** The launch order dialog on screen, if any. */
    private static AlertDialog launchOrder() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing AlertDialog that contains the alert_items list counts. A dismissed dialog
        // or any other dialog yields null.
        return dialog instanceof AlertDialog && dialog.isShowing() && dialog.findViewById(R.id.alert_items) != null
                ? (AlertDialog) dialog : null;
    }

    private static List<Integer> responses(int user) {
        // Filtering by user_id keeps rows from other accounts on the server out of the counts.
        return StubServer.records("launch_order_responses").stream()
                .filter(row -> row.get("user_id").getAsInt() == user)
                .map(row -> row.get("response").getAsInt()).collect(Collectors.toList());
    }

    /** Creates an account of its own on the server, so its badges and launch orders are fresh. */
    private static String newAccount() {
        // Returns the login that Screens.logIn takes, created with an empty JsonObject.
        return Screens.newAccount("home", PASSWORD, new JsonObject());
    }
}
