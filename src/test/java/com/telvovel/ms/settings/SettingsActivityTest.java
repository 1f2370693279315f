/*
 * Exercises the settings area for accounts that each test registers on the stub server, all with
 * the same password and profile fields. Most tests log in, open Settings from Home's menu through
 * settingsFromHome, tap a row by its text and build the started screen through Screens. Results
 * are then checked on screen, in toasts and dialogs, or in the stub server's records. Some tests
 * instead check what log-in does, such as a forced password reset or an expired session. Those
 * advance the main looper's clock or remove the network rather than tapping a row.
 */
package com.telvovel.ms.settings;

import static com.telvovel.ms.Screens.account;
import static com.telvovel.ms.Screens.dialogTexts;
import static com.telvovel.ms.Screens.post;
import static com.telvovel.ms.Screens.str;
import static com.telvovel.ms.Screens.text;
import static com.telvovel.ms.Screens.turn;
import static com.telvovel.ms.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.drabelix.spinnerheightpicker.HeightPickerDialog;
import com.fenvanor.ui.home.HomeActivity;
import com.fenvanor.ui.myqrcode.MyQrCodeActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telvovel.ms.AppTest;
import com.telvovel.ms.LoginActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.Screens;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.HeightTextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

public class SettingsActivityTest extends AppTest {

    @Test
    public void myProfileSavesTheNameAndPickedHeightAndShowsThemOnReopening() {
        // Each test registers its own account, so edits never touch another test's records.
        String email = newAccount("Pat");
        Activity settings = settingsFromHome(email);
        Screens.tap(settings, "My profile");
        ActivityController<MyProfileActivity> first = open(settings, MyProfileActivity.class);
        Screens.await(() -> "Pat".equals(text(first.get(), R.id.first_name)));

        type(first.get(), R.id.first_name, "Patricia");
        first.get().findViewById(R.id.height).performClick();
        // Clicking the height field opens the height picker as the latest dialog.
        HeightPickerDialog picker = (HeightPickerDialog) ShadowDialog.getLatestDialog();
        turn(picker.findViewById(R.id.feet_picker), 6);   // the feet labels descend from 9: 6 shows 4
        turn(picker.findViewById(R.id.inches_picker), 1); // the inches labels descend from 11: 1 shows 10
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> true);
        // Destroying the screen is what stores the edits, so the test waits for the new first name
        // on the server.
        first.pause().stop().destroy();
        Screens.await(() -> "Patricia".equals(account(email).get("first_name").getAsString()));
        // The picked 4 feet 10 inches are stored as 4 * 12 + 10 = 58 inches.
        assertEquals(58, account(email).get("height").getAsInt());

        Screens.tap(settings, "My profile");
        ActivityController<MyProfileActivity> again = open(settings, MyProfileActivity.class);
        Screens.await(() -> "Patricia".equals(text(again.get(), R.id.first_name)));
        // On reopening, the height field must hold the stored 58 inches.
        assertEquals(58, ((HeightTextView) again.get().findViewById(R.id.height)).getHeightInInches());
    }

    @Test
    public void changePasswordRefusesAMismatchAndSavesAMatchForTheNextLogIn() {
        String email = newAccount("Pam");
        Activity settings = settingsFromHome(email);
        Screens.tap(settings, "Change password");
        Activity reset = Screens.next(settings);
        Screens.await(() -> reset.findViewById(R.id.password).isShown());

        // Passwords that differ only in case count as a mismatch: a toast shows and the screen
        // stays open.
        setPasswords(reset, "Fresh-pass-2", "fresh-pass-2");
        assertEquals("The passwords do not match.", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        setPasswords(reset, "fresh-pass-2", "other-pass-2");
        assertEquals("The passwords do not match.", ShadowToast.getTextOfLatestToast());
        // After the two refusals the server still holds the original password.
        assertEquals("settings-pass-1", account(email).get("password").getAsString());
        setPasswords(reset, "fresh-pass-2", "fresh-pass-2");
        Screens.await(reset::isFinishing);
        assertEquals("Password successfully changed", ShadowToast.getTextOfLatestToast());

        // The new password must work for a real log-in that reaches Home.
        assertTrue(Screens.logIn(email, "fresh-pass-2") instanceof HomeActivity);
    }

    @Test
    public void forcedResetOpensThePasswordScreenAndGoesOnToHome() {
        // An account with reset_password true is sent to the reset screen on log-in instead of
        // Home.
        String email = newAccount("Rex", true);
        Activity reset = Screens.logIn(email, "settings-pass-1");
        assertTrue(reset instanceof ResetPasswordActivity);
        Screens.await(() -> reset.findViewById(R.id.password).isShown());

        setPasswords(reset, "forced-pass-2", "forced-pass-2");
        assertTrue(Screens.next(reset) instanceof HomeActivity);
        // Saving the new password must clear the reset flag and store the new password on the
        // server.
        assertFalse(account(email).get("reset_password").getAsBoolean());
        assertEquals("forced-pass-2", account(email).get("password").getAsString());
    }

    @Test
    public void logOutReturnsToLogInAndHomeThenNeedsALogIn() {
        Activity settings = settingsFromHome(newAccount("Lou"));
        Screens.tap(settings, "Log out");

        Screens.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // The log-in screen is started with FLAG_ACTIVITY_CLEAR_TASK, so the screens behind it are
        // dropped.
        assertTrue((shadowOf(settings).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Activity login = Screens.next(settings);
        assertTrue(login instanceof LoginActivity);
        assertTrue(settings.isFinishing());
        assertNull(UserRepository.getLoggedInUser());
        // With nobody logged in, the stored user id reads back as -1.
        assertEquals(Integer.valueOf(-1), UserRepository.getUserId(login));
        // starting the app again stays on the log-in screen
        LoginActivity again = Screens.launch();
        Screens.await(() -> true);
        // A relaunch starts no further screen, which means no session survived the log-out.
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    @Test
    public void sessionEndsAfterFifteenIdleMinutesAndWithoutNetwork() {
        String email = newAccount("Ida");
        Activity settings = settingsFromHome(email);
        // Advancing the main looper's clock fifteen minutes with no input must show the expiry
        // toast and start log-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals("Your session has expired. Please log in again.", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.next(settings) instanceof LoginActivity);
        assertNull(UserRepository.getLoggedInUser());

        Activity home = Screens.logIn(email, "settings-pass-1");
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        // With no active network, opening Settings must start LoginActivity from the settings
        // screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(home).clickMenuItem(R.id.settings);
        Activity offline = Screens.next(home);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void caregiverFieldsAreStoredOnTheServerAsTheyChange() {
        String email = newAccount("Cara");
        int user = account(email).get("id").getAsInt();
        Activity settings = settingsFromHome(email);
        Screens.tap(settings, "Caregiver");
        Activity caregiver = Screens.next(settings);
        // for a user who has none the screen adds a caregiver record, then saves each change into it
        Screens.await(() -> caregiverOf(user) != null);
        // Idles for about 300 ms of wall-clock time before typing, so the caregiver record's
        // creation is handled first.
        long replied = System.currentTimeMillis() + 300;
        Screens.await(() -> System.currentTimeMillis() > replied);
        type(caregiver, R.id.caregiver_name_edittext, "Cal Giver");
        // Each field change is stored without any save button, so the test waits on the server
        // after each one.
        Screens.await(() -> "Cal Giver".equals(str(caregiverOf(user), "name")));
        type(caregiver, R.id.caregiver_phone_edittext, "5550100300");
        Screens.await(() -> "5550100300".equals(str(caregiverOf(user), "phone")));
        type(caregiver, R.id.caregiver_email_edittext, "cal@mail.example");
        Screens.await(() -> "cal@mail.example".equals(str(caregiverOf(user), "email")));
        caregiver.findViewById(R.id.caregiver_sms_notifications_switch).performClick();
        // The switch is stored as "1" when it is turned on.
        Screens.await(() -> "1".equals(str(caregiverOf(user), "sms_notifications")));
        // Earlier fields must still hold their values after the later saves into the same record.
        JsonObject stored = caregiverOf(user);
        assertEquals("Cal Giver", str(stored, "name"));
        assertEquals("cal@mail.example", str(stored, "email"));
    }

    @Test
    public void privacyRemovesAllPhotosAndShowsTheDoneDialog() {
        String email = newAccount("Phoebe");
        int user = account(email).get("id").getAsInt();
        JsonObject photo = new JsonObject();
        // Posted under the user's id in the query; afterwards only that user's photos must be gone
        // while patient 1's stay.
        photo.addProperty("owner", 0);
        photo.addProperty("owner_id", 1);
        photo.addProperty("caption", "Lake");
        post("patient_assets?p=" + user, photo);
        Activity settings = settingsFromHome(email);
        Screens.tap(settings, "Privacy");
        Activity privacy = Screens.next(settings);

        privacy.findViewById(R.id.removeAllPhotos).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The Done dialog shows once the removal has been answered.
        Screens.await(() -> dialogTexts().contains("Done"));
        assertTrue(Screens.recordsOf("patient_assets", user).isEmpty());
        assertFalse(Screens.recordsOf("patient_assets", 1).isEmpty());
    }

    @Test
    public void myQrCodeShowsAnImageOfTheUsersIdAndName() throws Exception {
        String email = newAccount("Quinn");
        int user = account(email).get("id").getAsInt();
        Activity settings = settingsFromHome(email);
        Screens.tap(settings, "My QR code");
        Activity qr = Screens.next(settings);
        assertTrue(qr instanceof MyQrCodeActivity);
        // Waits until some ImageView in the layout draws a bitmap.
        Screens.await(() -> qrBitmap(qr.getWindow().getDecorView()) != null);

        Bitmap bitmap = qrBitmap(qr.getWindow().getDecorView());
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills ARGB ints row by row, the layout that RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white for the ZXing QR reader.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The payload joins a fixed prefix, the id times 97, last name, first name and 1 with |;
        // for example, user id 5 gives 485 in the second field.
        assertEquals("APOC-P|" + user * 97 + "|Settings|Quinn|1", decoded);
    }

    @Test
    public void aboutShowsThePhoneAndTheServersEmailAndTheHelpAndLegalPagesOpen() {
        Activity settings = settingsFromHome(newAccount("Abe"));
        Screens.tap(settings, "About");
        Activity about = Screens.next(settings);

        // The support email and phone follow a label in the same text, so only the end of each
        // text is compared.
        Screens.await(() -> Screens.texts(about).stream().anyMatch(t -> t.endsWith(" support@helpdesk.example")));
        assertTrue(Screens.texts(about).stream().anyMatch(t -> t.endsWith(" 1.800.555.0100, ext. 100")));
        about.findViewById(R.id.faq).performClick();
        Activity faq = Screens.next(about);
        // The FAQ page must be the URL loaded into the help screen's WebView.
        assertEquals("http://diabetes.app-vendor.example/help/patient/faq2.html",
                shadowOf((WebView) faq.findViewById(R.id.help_about_webview)).getLastLoadedUrl());

        Screens.tap(settings, "Legal");
        Activity legal = Screens.next(settings);
        // The Legal row opens the terms page in its own WebView.
        assertEquals("http://clinician.terms.example/samples/app_agreements/termsMSAA.html",
                shadowOf((WebView) legal.findViewById(R.id.text)).getLastLoadedUrl());
    }

    @Test
    public void openingSettingsSendsItsScreenEventsToTheServer() {
        String email = newAccount("Ana");
        String user = account(email).get("id").getAsString();
        settingsFromHome(email);

        // The POST event must carry user_id, category View and a label containing Settings Root.
        // String.valueOf turns a missing label into the text null instead of throwing.
        Screens.await(() -> StubServer.records("event_patient").stream().anyMatch(row -> "POST".equals(str(row, "method"))
                && user.equals(str(row, "user_id")) && "View".equals(str(row, "category"))
                && String.valueOf(str(row, "label")).contains("Settings Root")));
        // The GET event is matched by its UserID and MetaValue fields instead.
        Screens.await(() -> StubServer.records("event_patient").stream().anyMatch(row -> "GET".equals(str(row, "method"))
                && user.equals(str(row, "UserID")) && "Settings Root".equals(str(row, "MetaValue"))));
    }

    // ---- helpers

    private static Activity settingsFromHome(String email) {
        // Logs in with the shared password, checks that Home opened, and opens Settings from
        // Home's menu.
        Activity home = Screens.logIn(email, "settings-pass-1");
        assertTrue(home instanceof HomeActivity);
        shadowOf(home).clickMenuItem(R.id.settings);
        Activity settings = Screens.next(home);
        assertTrue(settings instanceof SettingsActivity);
        return settings;
    }

    /** Builds the activity the given one started, keeping its controller to pause it later. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // Returns the controller as well, so a caller can pause or destroy the screen later.
        ActivityController<T> controller = Screens.start(from);
        assertEquals(type, controller.get().getClass());
        return controller;
    }

    private static void setPasswords(Activity reset, String password, String confirmation) {
        // Types both fields and taps the create menu item; the final idle lets a toast or a finish
        // show before the caller checks.
        type(reset, R.id.password, password);
        type(reset, R.id.confirm_password, confirmation);
        shadowOf(reset).clickMenuItem(R.id.create);
        Screens.await(() -> true);
    }

    /**
     * Searches the view tree depth-first and returns the first ImageView drawing a BitmapDrawable,
     * or null.
     */
    private static Bitmap qrBitmap(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Bitmap found = qrBitmap(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String newAccount(String firstName) {
        return newAccount(firstName, false);
    }

    /** Registers an account of one's own, as the set-up of a test. */
    private static String newAccount(String firstName, boolean resetPassword) {
        // Every account gets password settings-pass-1 and an e-mail starting with the lower-cased
        // first name.
        JsonObject profile = new JsonObject();
        profile.addProperty("first_name", firstName);
        profile.addProperty("last_name", "Settings");
        profile.addProperty("phone", "5550100400");
        profile.addProperty("dob", "1985-03-04");
        profile.addProperty("gender", "Female");
        // Height is stored in inches; 66 is 5 feet 6 inches.
        profile.addProperty("height", 66);
        profile.addProperty("zipcode", "62701");
        profile.addProperty("reset_password", resetPassword);
        return Screens.newAccount(firstName.toLowerCase(), "settings-pass-1", profile);
    }

    /**
     * The user's first caregiver record, or null while none exists yet.
     */
    private static JsonObject caregiverOf(int user) {
        return Screens.recordsOf("patient_caregivers", user).stream().findFirst().orElse(null);
    }
}
