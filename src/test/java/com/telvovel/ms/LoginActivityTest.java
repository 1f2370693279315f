/*
 * Exercises the log-in screen and the account-creation path it leads to, against a stub server,
 * checking what is shown, what the server records and which activity starts next. Helpers fill the
 * log-in fields, drive the password-reset dialog, fill the registration form with its date and
 * height pickers, and wait for Home's tiles. For the biometric test, a nested security Provider
 * registered as "AndroidKeyStore" keeps AES keys in a static map, so the password stored at one
 * log-in can be read at the next. That test adds the provider and removes it in a finally block.
 */
package com.telvovel.ms;

import static com.telvovel.ms.Screens.dialogTexts;
import static com.telvovel.ms.Screens.text;
import static com.telvovel.ms.Screens.turn;
import static com.telvovel.ms.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.security.keystore.KeyGenParameterSpec;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelix.spinnerheightpicker.HeightPickerDialog;
import com.fenvanor.sdk.models.ApplicationQuestionnaire;
import com.fenvanor.sdk.models.Medication;
import com.fenvanor.ui.home.HomeActivity;
import com.google.gson.JsonObject;
import com.telvovel.ms.registration.RegisterRequiredFieldsActivity;
import com.telvovel.ms.registration.RegisterWithOptionalFieldsActivity;
import com.telvovel.ms.registration.TermsActivity;
import com.telvovel.ms.util.UserRepository;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer;

public class LoginActivityTest extends AppTest {

    /**
     * The seeded account; the tests expect it to log in as user id 1.
     */
    private static final String SEED_EMAIL = "seed.patient@mail.example";
    private static final String SEED_PASSWORD = "seed-pass-1";

    @Test
    public void launcherShowsTheLogInScreenWithItsInjectedParts() {
        LoginActivity login = Screens.launch();

        // containsAll ignores order and any extra texts on the screen, so the check only requires
        // these labels to be present.
        assertTrue(Screens.texts(login).containsAll(java.util.List.of(
                "Version 4.5.4", "Email", "Password", "Log in", "Forgot password?", "Create account")));
        // Non-null fields show the database and repository were set before the screen was shown.
        assertNotNull(login.appDatabase);
        assertNotNull(login.repo);
    }

    @Test
    public void logInOpensHomeStoresTheUserAndCachesMedicationsAndQuestionnaire() {
        LoginActivity login = Screens.launch();
        submit(login, SEED_EMAIL, SEED_PASSWORD);
        // After a successful log-in the app offers biometric log-in; the negative button declines
        // it, so Home opens without the password being kept.
        Screens.await(() -> Screens.biometricOffer() != null);
        Screens.biometricOffer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Activity home = Screens.next(login);

        assertTrue(home instanceof HomeActivity);
        assertEquals(Integer.valueOf(1), UserRepository.getUserId(home));
        // The questionnaire download finishes after Home opens, so the row count is polled until
        // it reaches one.
        Screens.await(() -> offMain(() -> login.appDatabase.getAppQuestionnairesDao().getAll()).size() == 1);
        ApplicationQuestionnaire cached = offMain(() -> login.appDatabase.getAppQuestionnairesDao().getAll()).get(0);
        assertEquals("Did you sleep well last night?", cached.getColumnOne());
        LiveData<List<Medication>> medications = login.repo.getMedications();
        // LiveData only computes while it has an active observer; this empty observer keeps it
        // active so getValue fills in.
        medications.observeForever(list -> { });
        Screens.await(() -> medications.getValue() != null && medications.getValue().size() == 8);
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStaysOnTheLogInScreen() {
        LoginActivity login = Screens.launch();
        submit(login, SEED_EMAIL, "not-the-password");
        Screens.await(() -> dialogTexts().contains("Sorry"));

        // Peeking leaves the queue untouched; null means no screen was started.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void submitWithoutEmailAsksForAValidOne() {
        LoginActivity login = Screens.launch();
        // Email validation runs on the click itself, so its dialog can be checked without waiting.
        submit(login, "", "whatever");

        assertTrue(dialogTexts().contains("Please enter a valid email."));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void saveEmailSwitchKeepsOrForgetsTheEmailForTheNextStart() {
        LoginActivity first = Screens.launch();
        submit(first, SEED_EMAIL, "not-the-password");
        // A fresh launch reads the remembered email; with the switch left as it starts, the email
        // is kept even after a failed log-in.
        assertEquals(SEED_EMAIL, text(Screens.launch(), R.id.username));

        LoginActivity second = Screens.launch();
        // One click flips the switch, so the next launch must show an empty email field.
        second.findViewById(R.id.save_email_address_switch).performClick();
        submit(second, SEED_EMAIL, "not-the-password");
        assertEquals("", text(Screens.launch(), R.id.username));
    }

    @Test
    public void forgotPasswordSendsTheEmailAndShowsTheReply() {
        LoginActivity login = Screens.launch();
        // The stub server keeps records across tests, so the count is taken first and only the
        // difference is checked.
        int before = StubServer.records("user_forgot_passwords").size();

        askForReset(login, SEED_EMAIL);
        Screens.await(() -> dialogTexts().contains("A password reset email has been sent."));
        List<JsonObject> requests = StubServer.records("user_forgot_passwords");
        assertEquals(before + 1, requests.size());
        assertEquals(SEED_EMAIL, requests.get(requests.size() - 1).get("email").getAsString());

        // An email with no account gets the failure reply instead.
        askForReset(login, "nobody@mail.example");
        Screens.await(() -> dialogTexts().contains("We could not send a password reset email. Please try again."));
    }

    @Test
    public void createAccountStoresItSignsInAndOpensHomeWithTheWelcome() {
        // nanoTime makes the email unique, so it cannot clash with an account an earlier test
        // registered on the shared server.
        String email = "new.patient." + System.nanoTime() + "@mail.example";
        RegisterRequiredFieldsActivity form = openRegistrationForm();
        Screens.tap(form, "Privacy information");
        assertTrue(dialogTexts().contains("Your information is kept private and is used only to provide the app's services."));
        // Dismissing the privacy dialog keeps it from being taken as the latest dialog when the
        // date and height pickers open.
        ShadowDialog.getLatestDialog().dismiss();
        fillForm(form, email, "new-pass-1");
        pickHeight(form);
        shadowOf(form).clickMenuItem(R.id.create);

        Activity optional = Screens.next(form);
        assertTrue(optional instanceof RegisterWithOptionalFieldsActivity);
        JsonObject stored = StubServer.records("user_profiles").stream()
                .filter(profile -> email.equals(profile.get("email").getAsString())).findFirst().orElseThrow();
        assertEquals(Integer.valueOf(stored.get("id").getAsInt()), UserRepository.getUserId(optional));
        // 58 is the height in inches picked in pickHeight: 4 ft × 12 + 10 in = 58.
        assertEquals(58, stored.get("height").getAsInt());
        assertEquals("33101", stored.get("zipcode").getAsString());

        // "Done" is refused (with a toast) until the profile has loaded
        Screens.await(() -> {
            // Each try clears the toast count first, so only the current click is judged; the
            // first click that shows no toast is the one that moves on.
            ShadowToast.reset();
            shadowOf(optional).clickMenuItem(R.id.create);
            return ShadowToast.shownToastCount() == 0;
        });
        Activity home = Screens.next(optional);
        assertTrue(home instanceof HomeActivity);
        // After registration Home starts the info screen and shows the welcome dialog over it.
        Activity info = Screens.next(home);
        assertTrue(info instanceof InfoActivity);
        // Several dialogs may have been shown, so any one still showing with the welcome text
        // passes.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && Screens.texts(d.getWindow().getDecorView())
                .contains("You have completed the setup. Here are some important features of the app.")));
    }

    @Test
    public void createAccountWithTheCaregiverSwitchOnStoresTheCaregiverRole() {
        String email = "new.caregiver." + System.nanoTime() + "@mail.example";
        RegisterRequiredFieldsActivity form = openRegistrationForm();
        fillForm(form, email, "care-pass-1");
        pickHeight(form);
        form.findViewById(R.id.caregiver_toggle).performClick(); // "I am a caregiver"
        shadowOf(form).clickMenuItem(R.id.create);

        // A started activity shows the server accepted the account, so it is read only after that.
        Screens.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("caregiver", Screens.account(email).get("role").getAsString());
    }

    @Test
    public void createAccountWithAShortPasswordSaysHowLongItMustBe() {
        RegisterRequiredFieldsActivity form = openRegistrationForm();
        // "pass5" has five characters, one short of the minimum.
        fillForm(form, "short.password@mail.example", "pass5");
        shadowOf(form).clickMenuItem(R.id.create);

        assertEquals("The password must have at least 6 characters.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void createAccountWithARegisteredEmailAndAnotherPasswordShowsItIsRegistered() {
        RegisterRequiredFieldsActivity form = openRegistrationForm();
        fillForm(form, SEED_EMAIL, "another-pass");
        shadowOf(form).clickMenuItem(R.id.create);

        Screens.await(() -> dialogTexts().contains("An account with this email is already registered."));
        // A dialog and a toast are both shown, each with its own wording.
        assertEquals("An account is already registered with that e-mail address.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void biometricLogInUsesThePasswordStoredAtAnEarlierLogIn() {
        // Registering the provider lets KeyStore and KeyGenerator lookups under these names
        // resolve to the in-memory classes below.
        Security.addProvider(new DeviceKeyStore());
        try {
            LoginActivity login = Screens.launch();
            submit(login, SEED_EMAIL, SEED_PASSWORD);
            Screens.await(() -> Screens.biometricOffer() != null);
            // Accepting the offer makes the app keep the password under a key it generates in this
            // key store.
            Screens.biometricOffer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            tilesShown(Screens.next(login));

            LoginActivity later = Screens.launch();
            // The password field is empty, so the log-in that follows can only come from the
            // stored credential.
            assertEquals("", text(later, R.id.password));
            Screens.await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
            // Reporting a successful authentication lets the app read the stored password and log
            // in.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            tilesShown(Screens.next(later));
            assertEquals(Integer.valueOf(1), UserRepository.getUserId(later));
        } finally {
            // Removing the provider by name keeps it from reaching later tests.
            Security.removeProvider("AndroidKeyStore");
        }
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateMessage() {
        // Editing the package manager's own PackageInfo changes the version code the app reads as
        // installed.
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        installed.versionCode = 85; // the server's record says 86

        Screens.launch();
        Screens.await(() -> dialogTexts().contains(
                "A newer version of this app is available. Please update to the latest version."));
    }

    /**
     * Fills both fields and clicks without waiting; callers await whatever outcome they expect.
     */
    private static void submit(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.submit).performClick();
    }

    private static void askForReset(LoginActivity login, String email) {
        ((EditText) login.findViewById(R.id.username)).setText(email);
        // The click opens a dialog; its positive button sends the reset for the email already in
        // the username field.
        login.findViewById(R.id.forgotPassword).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Create account, then the terms accepted: the registration form the user fills in. */
    private static RegisterRequiredFieldsActivity openRegistrationForm() {
        LoginActivity login = Screens.launch();
        login.findViewById(R.id.createAccount).performClick();
        RegisterRequiredFieldsActivity form = (RegisterRequiredFieldsActivity) Screens.next(login);
        // Peeking keeps the terms intent for receiveResult while leaving it queued for
        // Screens.next.
        Intent termsIntent = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity terms = Screens.next(form);
        assertTrue(terms instanceof TermsActivity);
        terms.findViewById(R.id.positive).performClick();
        // Only the result code matters here, so no data intent is passed.
        shadowOf(form).receiveResult(termsIntent, shadowOf(terms).getResultCode(), null);
        // The form is still open, so accepting the terms let registration continue.
        assertFalse(form.isFinishing());
        return form;
    }

    private static void fillForm(Activity form, String email, String password) {
        type(form, R.id.first_name, "Ann");
        type(form, R.id.last_name, "Lee");
        type(form, R.id.email, email);
        type(form, R.id.mobile, "3055550123");
        type(form, R.id.password, password);
        type(form, R.id.confirm_password, password);
        type(form, R.id.zip_code, "33101");
        ((Spinner) form.findViewById(R.id.gender)).setSelection(0);
        form.findViewById(R.id.birthdate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May: 2 May 1980.
        date.updateDate(1980, 4, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Flushing the looper lets the date listener run before the next field is filled.
        Screens.await(() -> true);
    }

    /** Picks 4 ft 10 in with the height picker. */
    private static void pickHeight(Activity form) {
        form.findViewById(R.id.height).performClick();
        HeightPickerDialog picker = (HeightPickerDialog) ShadowDialog.getLatestDialog();
        turn(picker.findViewById(R.id.feet_picker), 6);   // the feet labels descend from 9: 6 shows 4
        turn(picker.findViewById(R.id.inches_picker), 1); // the inches labels descend from 11: 1 shows 10
        // Confirming writes the picked height into the form, stored by the server as 58.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> true);
    }

    /** Home, once its tiles have loaded: a load still on its way would land in the next test. */
    private static void tilesShown(Activity home) {
        assertTrue(home instanceof HomeActivity);
        RecyclerView tiles = home.findViewById(R.id.home_recycler_view);
        // The tile list is empty until Home's data arrives; a child view means it has loaded.
        Screens.await(() -> tiles.getChildCount() > 0);
    }

    /** Room refuses queries on the main thread. */
    private static <T> T offMain(java.util.concurrent.Callable<T> query) {
        // A new single-thread executor per call, shut down in finally; get blocks until the query
        // finishes, and any failure, including the query's own, fails the test as an
        // AssertionError.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            thread.shutdown();
        }
    }

    /** Stands in for the device's key store ("AndroidKeyStore"), which Robolectric lacks. */
    private static final class DeviceKeyStore extends Provider {
        /**
         * One static map shared by the generator and the key store, so a key generated under an
         * alias is what engineGetKey later returns for it.
         */
        private static final Map<String, Key> KEYS = Collections.synchronizedMap(new HashMap<>());

        DeviceKeyStore() {
            super("AndroidKeyStore", "1", "test stand-in for the device key store");
            // Each KeyStore instance is a new Keys object, but all of them read and write the same
            // static map.
            putService(new Service(this, "KeyStore", "AndroidKeyStore", "KeyStoreSpi", null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Keys();
                }
            });
            // The key generator is registered only for the algorithm name "AES".
            putService(new Service(this, "KeyGenerator", "AES", "KeyGeneratorSpi", null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Generator();
                }
            });
        }

        private static final class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override
            protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                // The alias comes from the KeyGenParameterSpec the app passes; any other spec type
                // fails this cast with a ClassCastException.
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }

            @Override
            protected void engineInit(SecureRandom random) {
            }

            @Override
            protected void engineInit(int keySize, SecureRandom random) {
            }

            @Override
            protected SecretKey engineGenerateKey() {
                // 16 random bytes give a 128-bit AES key, stored under the alias before it is
                // returned.
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        private static final class Keys extends KeyStoreSpi {
            /**
             * Holds only secret-key entries: certificate lookups return null or false.
             */
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            /**
             * Store and load do nothing, so loading with no stream succeeds and keys live only in
             * the map.
             */
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }
    }
}
