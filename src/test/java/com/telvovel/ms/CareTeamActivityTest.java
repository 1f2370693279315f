package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.ui.ScanQRCodeActivity;
import com.fenvanor.ui.careteam.AddDoctorInfoActivity;
import com.fenvanor.ui.careteam.FindMyDoctorActivity;
import com.google.gson.JsonObject;
import com.telvovel.ms.databinding.ActivityEditClinicianBinding;
import com.telvovel.ms.editactivities.EditClinicianActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import stubserver.StubServer;

@Config(qualifiers = "w400dp-h2000dp")
public class CareTeamActivityTest extends AppTest {

    private static final String EVERGLADES = "https://api.service.example/api-omni-patient/1.0/";

    @Test
    public void homeTileOpensTheCareTeamWithPairedCliniciansAndMyDoctors() {
        Activity careTeam = careTeamFromHome("seed.patient@mail.example", "seed-pass-1");

        assertTrue(Screens.texts(careTeam).containsAll(List.of(
                "Connected doctor", "Grace Hopper", "My doctors", "Marie Curie", "Neurology", "Springfield, IL, 62701")));
    }

    @Test
    public void findADoctorByLastNameAndCityAndAddOneThatIsNotFound() {
        String email = newAccount();
        Activity careTeam = careTeamFromHome(email, "team-pass-1");
        careTeam.findViewById(R.id.add_a_dr_btn).performClick();
        FindMyDoctorActivity find = (FindMyDoctorActivity) Screens.next(careTeam);

        search(find, "Curie", "Springfield");
        Screens.await(() -> Screens.texts(find).contains("Marie Curie"));
        assertTrue(Screens.texts(find).containsAll(List.of("Displaying 1 out of 1 matches.",
                "Neurology", "110 Main St, Springfield, IL, 62701")));

        search(find, "Quimby", "Shelbyville");
        Screens.await(() -> Screens.texts(find).contains("Sorry, no matches found."));
        Screens.tap(find, "Not listed? Add your doctor");
        AddDoctorInfoActivity add = (AddDoctorInfoActivity) Screens.next(find);
        assertEquals("Quimby", ((EditText) add.findViewById(R.id.add_dr_last_name)).getText().toString());
        assertEquals("Shelbyville", ((EditText) add.findViewById(R.id.add_dr_city)).getText().toString());
        ((EditText) add.findViewById(R.id.add_dr_first_name)).setText("Joe");
        ((EditText) add.findViewById(R.id.add_dr_specialty)).setText("Neurology");
        add.findViewById(R.id.add_new_dr_btn).performClick();

        Activity listed = Screens.next(add);
        Screens.await(() -> Screens.texts(listed).contains("Joe Quimby"));
        assertTrue(Screens.texts(listed).contains("Shelbyville"));
        JsonObject stored = StubServer.records("patient_clinicians_licensed").stream()
                .filter(row -> "Joe Quimby".equals(text(row, "clinician_name_denormalized")))
                .findFirst().orElseThrow();
        assertEquals("unfound_clinicians", stored.get("clinician_id_source").getAsString());
    }

    @Test
    public void swipingAClinicianOrADoctorAwayRemovesIt() {
        String email = newAccount();
        int user = accountId(email);
        JsonObject doctor = new JsonObject();
        doctor.addProperty("first_name", "Ann");
        doctor.addProperty("last_name", "Swipe");
        post("clinicians_licensed?patient_id=" + user, doctor);
        JsonObject pairing = new JsonObject();
        pairing.addProperty("clinician_id", 2);
        pairing.addProperty("clinician_name_denormalized", "");
        post("patient_clinicians?p=" + user, pairing);
        Activity careTeam = careTeamFromHome(email, "team-pass-1");
        Screens.await(() -> Screens.texts(careTeam).containsAll(List.of("Ann Swipe", "Alan Turing")));

        RecyclerView myDoctors = careTeam.findViewById(R.id.my_drs_recycler_view);
        RecyclerView paired = careTeam.findViewById(R.id.care_team_connected_dr_recycler);
        swipeAwayRow(myDoctors, 1);
        swipeAwayRow(paired, 1);

        // only the lists' title rows are left
        assertEquals(1, myDoctors.getAdapter().getItemCount());
        assertEquals(1, paired.getAdapter().getItemCount());
        Screens.await(() -> owned("patient_clinicians_licensed", user).isEmpty() && owned("patient_clinicians", user).isEmpty());
    }

    @Test
    public void pairingByClinicianCodeShowsSorryForAnUnknownCodeAndListsAKnownOne() {
        String email = newAccount();
        Activity careTeam = careTeamFromHome(email, "team-pass-1");
        int user = accountId(email);
        JsonObject request = new JsonObject();
        request.addProperty("first_name", "Alan");
        request.addProperty("last_name", "Turing");
        request.addProperty("status_flag", "N");
        post("clinician_code_requests?patient_id=" + user, request);
        careTeam.findViewById(R.id.use_clincian_code_btn).performClick();
        EditClinicianActivity code = (EditClinicianActivity) Screens.next(careTeam);
        ActivityEditClinicianBinding binding = binding(code);

        binding.clinicianCodeEditText.setText("nobody9");
        binding.connectClinicianBtn.performClick();
        Screens.await(() -> dialogTexts().contains("Sorry"));
        assertTrue(dialogTexts().contains("Unable to locate Clinicians with Code of nobody9"));
        ShadowDialog.getLatestDialog().dismiss();

        binding.clinicianCodeEditText.setText("turing2");
        binding.connectClinicianBtn.performClick();
        Screens.await(() -> dialogTexts().contains("Found"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Activity listed = Screens.next(code);
        Screens.await(() -> Screens.texts(listed).contains("Alan Turing"));
        Screens.await(() -> owned("clinician_code_requests", user).isEmpty());
    }

    @Test
    public void codeScreenShowsMyQrCodeAndItsScanButtonOpensTheScanScreen() {
        Activity careTeam = careTeamFromHome("seed.patient@mail.example", "seed-pass-1");
        careTeam.findViewById(R.id.use_clincian_code_btn).performClick();
        EditClinicianActivity code = (EditClinicianActivity) Screens.next(careTeam);
        ActivityEditClinicianBinding binding = binding(code);

        Screens.await(() -> binding.qrCodeGenerated.getDrawable() != null);

        binding.textView15.performClick();

        assertTrue(Screens.next(code) instanceof ScanQRCodeActivity);
    }

    /** Logs in, taps Home's care-team tile and returns the care team screen with its lists loaded. */
    private static Activity careTeamFromHome(String email, String password) {
        Activity home = Screens.logIn(email, password);
        RecyclerView tiles = home.findViewById(R.id.home_recycler_view);
        Screens.await(() -> Screens.texts(tiles).contains("Care Team"));
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (Screens.texts(tiles.getChildAt(i)).contains("Care Team")) {
                tiles.getChildAt(i).performClick();
            }
        }
        Activity careTeam = Screens.next(home);
        assertTrue(careTeam instanceof CareTeamActivity);
        Screens.await(() -> careTeam.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
        return careTeam;
    }

    /** The screen's views as its data binding holds them (the scan button has no id). */
    private static ActivityEditClinicianBinding binding(EditClinicianActivity code) {
        try {
            java.lang.reflect.Field field = EditClinicianActivity.class.getDeclaredField("mEditClinicianBinding");
            field.setAccessible(true);
            return (ActivityEditClinicianBinding) field.get(code);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void search(FindMyDoctorActivity find, String lastName, String cityOrZip) {
        ((SearchView) find.findViewById(R.id.search_last_name)).setQuery(lastName, false);
        ((SearchView) find.findViewById(R.id.search_city_or_zip)).setQuery(cityOrZip, true);
    }

    /**
     * Drags the list's row at that adapter position to the left past the remove button, lets go
     * and taps the uncovered button, as a finger does; the list draws between the moves.
     */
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

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? Screens.texts(dialog.getWindow().getDecorView()) : List.of();
    }

    private static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : null;
    }

    private static List<JsonObject> owned(String resource, int user) {
        return StubServer.records(resource).stream()
                .filter(row -> String.valueOf(user).equals(text(row, "patient_id"))).collect(Collectors.toList());
    }

    /** Creates an account of its own on the server and returns its e-mail (password team-pass-1). */
    private static String newAccount() {
        String email = "team." + System.nanoTime() + "@mail.example";
        JsonObject profile = new JsonObject();
        profile.addProperty("email", email);
        profile.addProperty("password", "team-pass-1");
        profile.addProperty("first_name", "Casey");
        profile.addProperty("last_name", "Team");
        profile.addProperty("app_id", 1);
        post("user_profiles", profile);
        return email;
    }

    private static int accountId(String email) {
        return StubServer.records("user_profiles").stream().filter(row -> email.equals(text(row, "email")))
                .findFirst().orElseThrow().get("id").getAsInt();
    }

    /** Stores a record on the server, as the set-up of a test. */
    private static void post(String path, JsonObject body) {
        Request request = new Request.Builder().url(EVERGLADES + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(path, 201, response.code());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
