package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.sdk.models.PatientExacerbation;
import com.fenvanor.sdk.models.UserProfile;
import com.google.gson.JsonObject;
import com.telvovel.ms.editactivities.EditExacerbationActivity;
import com.telvovel.ms.util.UserRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

public class ExacerbationsActivityTest extends AppTest {

    private static final String PASSWORD = "exacerbation-pass-1";

    @Test
    public void addingAnExacerbationStoresAndListsItAndEditingUpdatesIt() {
        Activity home = Screens.logIn(register(), PASSWORD);
        int user = UserRepository.getUserId(home);
        ActivityController<ExacerbationsActivity> list = openTile(home, "Exacerbations", ExacerbationsActivity.class);
        Screens.await(() -> listed(list.get()) != null);
        assertEquals(0, listed(list.get()).getListAdapter().getCount());

        shadowOf(list.get()).clickMenuItem(R.id.add);
        EditExacerbationActivity add = editor(list);
        add.findViewById(R.id.startDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> true); // the dialog hands the click on through the looper
        Screens.tap(add, "Fatigue");
        save(list, add);
        List<JsonObject> stored = records(user);
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).get("fatigability").getAsInt());
        assertEquals(0, stored.get(0).get("stress").getAsInt());
        assertEquals(1, listed(list.get()).getListAdapter().getCount());
        assertEquals(stored.get(0).get("id").getAsInt(),
                (int) ((PatientExacerbation) listed(list.get()).getListAdapter().getItem(0)).getId());

        ListView rows = listed(list.get()).getListView();
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        EditExacerbationActivity edit = editor(list);
        Screens.tap(edit, "Stress");
        save(list, edit);
        stored = records(user);
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).get("stress").getAsInt());
        assertEquals(1, stored.get(0).get("fatigability").getAsInt());
    }

    private static EditExacerbationActivity editor(ActivityController<ExacerbationsActivity> list) {
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        list.pause();
        return Robolectric.buildActivity(EditExacerbationActivity.class, intent).setup().get();
    }

    /** Saves the editor, then comes back to the list and waits for its reload. */
    private static void save(ActivityController<ExacerbationsActivity> list, Activity edit) {
        shadowOf(edit).clickMenuItem(R.id.save);
        Screens.await(edit::isFinishing);
        Object before = listed(list.get()).getListAdapter();
        list.resume();
        Screens.await(() -> listed(list.get()).getListAdapter() != before);
    }

    /** The list fragment once its list has loaded, or null. */
    private static ListFragment listed(ExacerbationsActivity activity) {
        ListFragment fragment = (ListFragment) activity.getSupportFragmentManager().findFragmentByTag("exacerbations_list");
        return fragment == null || fragment.getListAdapter() == null ? null : fragment;
    }

    static String register() {
        String email = "exacerbation." + System.nanoTime() + "@mail.example";
        UserProfile profile = new UserProfile();
        profile.setEmail(email);
        profile.setPassword(PASSWORD);
        profile.setPasswordConfirmation(PASSWORD);
        profile.insert(null);
        Screens.await(() -> StubServer.records("user_profiles").stream()
                .anyMatch(row -> email.equals(row.get("email").getAsString())));
        return email;
    }

    /** Clicks Home's tile with that name and builds the screen it starts. */
    static <T extends Activity> ActivityController<T> openTile(Activity home, String name, Class<T> screen) {
        RecyclerView tiles = home.findViewById(R.id.home_recycler_view);
        Screens.await(() -> tiles.getAdapter() != null);
        for (int i = 0; Screens.viewWithText(tiles, name) == null && i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i); // the tile may lie below the screen's end
            Screens.await(() -> true);
        }
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops what Home started on its own
        }
        View tile = Screens.viewWithText(tiles, name);
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static List<JsonObject> records(int user) {
        return StubServer.records("patient_exacerbations").stream()
                .filter(row -> row.get("patient_id").getAsInt() == user).collect(Collectors.toList());
    }
}
