/*
 * Exercises the care team screens against the stub server, through Home's tile, the doctor search,
 * adding a doctor, swipe removal and pairing by clinician code. Setup data is posted to the server
 * before the screen opens, so the lists load with it. The careTeamFromHome helper waits for the
 * loading indicator to go, so each test starts with loaded lists. Results are checked on screen
 * and again in the server's records, read through Screens helpers.
 */
package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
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

import stubserver.StubServer;

/**
 * The tall 2000dp screen gives room to lay out many rows at once, so their texts can be read and
 * their rows swiped without scrolling.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class CareTeamActivityTest extends AppTest {

    @Test
    public void homeTileOpensTheCareTeamWithPairedCliniciansAndMyDoctors() {
        // The seeded account already has a paired clinician and a listed doctor on the server.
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

        // The same doctor is found when only the last name and the city are given.
        search(find, "Curie", "Springfield");
        Screens.await(() -> Screens.texts(find).contains("Marie Curie"));
        assertTrue(Screens.texts(find).containsAll(List.of("Displaying 1 out of 1 matches.",
                "Neurology", "110 Main St, Springfield, IL, 62701")));

        search(find, "Quimby", "Shelbyville");
        // The unknown name and city give the empty-search message and the link to add a doctor.
        Screens.await(() -> Screens.texts(find).contains("Sorry, no matches found."));
        Screens.tap(find, "Not listed? Add your doctor");
        AddDoctorInfoActivity add = (AddDoctorInfoActivity) Screens.next(find);
        // The add screen is prefilled from the last search, so the test fills in only the first
        // name and the specialty.
        assertEquals("Quimby", ((EditText) add.findViewById(R.id.add_dr_last_name)).getText().toString());
        assertEquals("Shelbyville", ((EditText) add.findViewById(R.id.add_dr_city)).getText().toString());
        ((EditText) add.findViewById(R.id.add_dr_first_name)).setText("Joe");
        ((EditText) add.findViewById(R.id.add_dr_specialty)).setText("Neurology");
        add.findViewById(R.id.add_new_dr_btn).performClick();

        Activity listed = Screens.next(add);
        Screens.await(() -> Screens.texts(listed).contains("Joe Quimby"));
        assertTrue(Screens.texts(listed).contains("Shelbyville"));
        JsonObject stored = StubServer.records("patient_clinicians_licensed").stream()
                .filter(row -> "Joe Quimby".equals(Screens.str(row, "clinician_name_denormalized")))
                .findFirst().orElseThrow();
        // A doctor the search did not find is stored with this source value, not with a found
        // clinician's.
        assertEquals("unfound_clinicians", stored.get("clinician_id_source").getAsString());
    }

    @Test
    public void swipingAClinicianOrADoctorAwayRemovesIt() {
        String email = newAccount();
        int user = accountId(email);
        JsonObject doctor = new JsonObject();
        doctor.addProperty("first_name", "Ann");
        doctor.addProperty("last_name", "Swipe");
        // The doctor and the pairing with clinician 2 are posted before the screen opens, so its
        // first load shows both.
        Screens.post("clinicians_licensed?patient_id=" + user, doctor);
        JsonObject pairing = new JsonObject();
        pairing.addProperty("clinician_id", 2);
        // The empty denormalized name is sent as given; the test then expects the list to show
        // "Alan Turing".
        pairing.addProperty("clinician_name_denormalized", "");
        Screens.post("patient_clinicians?p=" + user, pairing);
        Activity careTeam = careTeamFromHome(email, "team-pass-1");
        Screens.await(() -> Screens.texts(careTeam).containsAll(List.of("Ann Swipe", "Alan Turing")));

        RecyclerView myDoctors = careTeam.findViewById(R.id.my_drs_recycler_view);
        RecyclerView paired = careTeam.findViewById(R.id.care_team_connected_dr_recycler);
        // Row 0 of each list is its title row, so the entry to swipe is at index 1.
        Screens.swipeAwayRow(myDoctors, 1);
        Screens.swipeAwayRow(paired, 1);

        // only the lists' title rows are left
        assertEquals(1, myDoctors.getAdapter().getItemCount());
        assertEquals(1, paired.getAdapter().getItemCount());
        // The removal is also checked on the server, where both of the user's records must be
        // gone.
        Screens.await(() -> Screens.recordsOf("patient_clinicians_licensed", user).isEmpty() && Screens.recordsOf("patient_clinicians", user).isEmpty());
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
        // An open code request with status "N" is posted first, so the later pairing has a request
        // to clear.
        Screens.post("clinician_code_requests?patient_id=" + user, request);
        careTeam.findViewById(R.id.use_clincian_code_btn).performClick();
        EditClinicianActivity code = (EditClinicianActivity) Screens.next(careTeam);
        ActivityEditClinicianBinding binding = binding(code);

        binding.clinicianCodeEditText.setText("nobody9");
        binding.connectClinicianBtn.performClick();
        // An unknown code gives a "Sorry" dialog whose message names the code; it is dismissed
        // before the next try.
        Screens.await(() -> Screens.dialogTexts().contains("Sorry"));
        assertTrue(Screens.dialogTexts().contains("Unable to locate Clinicians with Code of nobody9"));
        ShadowDialog.getLatestDialog().dismiss();

        binding.clinicianCodeEditText.setText("turing2");
        binding.connectClinicianBtn.performClick();
        // A known code gives a "Found" dialog, and its positive button confirms the pairing.
        Screens.await(() -> Screens.dialogTexts().contains("Found"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Activity listed = Screens.next(code);
        Screens.await(() -> Screens.texts(listed).contains("Alan Turing"));
        // Confirming the pairing clears the user's open code request on the server.
        Screens.await(() -> Screens.recordsOf("clinician_code_requests", user).isEmpty());
    }

    @Test
    public void codeScreenShowsMyQrCodeAndItsScanButtonOpensTheScanScreen() {
        Activity careTeam = careTeamFromHome("seed.patient@mail.example", "seed-pass-1");
        careTeam.findViewById(R.id.use_clincian_code_btn).performClick();
        EditClinicianActivity code = (EditClinicianActivity) Screens.next(careTeam);
        ActivityEditClinicianBinding binding = binding(code);

        // The QR image is made after the screen opens, so the test waits until the image view has
        // a drawable.
        Screens.await(() -> binding.qrCodeGenerated.getDrawable() != null);

        binding.textView15.performClick();

        assertTrue(Screens.next(code) instanceof ScanQRCodeActivity);
    }

    /** Logs in, taps Home's care-team tile and returns the care team screen with its lists loaded. */
    private static Activity careTeamFromHome(String email, String password) {
        Activity home = Screens.logIn(email, password);
        Screens.tapTile(home, "Care Team");
        Activity careTeam = Screens.next(home);
        assertTrue(careTeam instanceof CareTeamActivity);
        // A GONE loading indicator marks that both lists have loaded.
        Screens.await(() -> careTeam.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
        return careTeam;
    }

    /** The screen's views as its data binding holds them (the scan button has no id). */
    private static ActivityEditClinicianBinding binding(EditClinicianActivity code) {
        try {
            // The binding is held in a private field, so it is read by reflection; a failed lookup
            // fails the test through an AssertionError that keeps its cause.
            java.lang.reflect.Field field = EditClinicianActivity.class.getDeclaredField("mEditClinicianBinding");
            field.setAccessible(true);
            return (ActivityEditClinicianBinding) field.get(code);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Only the second setQuery submits, so the search runs once with both fields filled in.
     */
    private static void search(FindMyDoctorActivity find, String lastName, String cityOrZip) {
        ((SearchView) find.findViewById(R.id.search_last_name)).setQuery(lastName, false);
        ((SearchView) find.findViewById(R.id.search_city_or_zip)).setQuery(cityOrZip, true);
    }

    /** Creates an account of its own on the server and returns its e-mail (password team-pass-1). */
    private static String newAccount() {
        JsonObject profile = new JsonObject();
        profile.addProperty("first_name", "Casey");
        profile.addProperty("last_name", "Team");
        // A fixed first and last name are sent as the profile, so the new account has a name.
        return Screens.newAccount("team", "team-pass-1", profile);
    }

    private static int accountId(String email) {
        return Screens.account(email).get("id").getAsInt();
    }
}
