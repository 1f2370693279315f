/*
 * Registration screen that first sends the user to the terms screen and closes itself if they
 * cancel; otherwise it shows a required-fields form. Choosing the create or save menu item runs
 * isRegistrationValid, builds a UserProfile from the fields and posts it through
 * webService.setUserProfile. The isCreating flag blocks a second submission until the reply
 * arrives. The response code decides whether the user is logged in, sent to the registration login
 * path or shown an error. Other menu items are handed to the shared menu helper.
 */
package com.telvovel.ms.registration;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;

import com.fenvanor.sdk.models.UserProfile;
import com.telvovel.ms.LoginActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.view.DateTextView;
import com.telvovel.ms.view.HeightTextView;
import com.telvovel.ms.view.StringSpinner;
import com.telvovel.ms.view.YesNoSwitch;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RegisterRequiredFieldsActivity extends AnyPresenceActivity {
    /**
     * Role string sent when the caregiver toggle is off; when it is on, caregiver is sent instead.
     */
    private static final String PATIENT = "patient";
    /**
     * Request code for the terms screen, matched in onActivityResult.
     */
    private static final int TERMS_CODE = 1001;
    /**
     * Checked against both password fields in isRegistrationValid.
     */
    private static final int PASSWORD_MIN_LENGTH = 6;
    private StringSpinner idbDisease;
    private EditText mFirstName;
    private EditText mLastName;
    private EditText mMobile;
    private EditText mEmail;
    private DateTextView mDateOfBirth;
    private Spinner mGender;
    private EditText mPassword;
    private EditText mConfirmPassword;
    private YesNoSwitch mClinicianToggle;
    private HeightTextView mHeight;
    private EditText mZipcode;
    private View mPrivacyInfoLayout;
    /**
     * Set when a submission starts and cleared in both Retrofit callbacks. While a request is in
     * flight, further create or save taps return without sending.
     */
    private boolean isCreating = false;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // EmojiCompat is initialised with the bundled emoji font before setContentView inflates
        // the form.
        EmojiCompat.init(new BundledEmojiCompatConfig(this));
        setContentView(R.layout.activity_register_with_required);
        setGoogleAnalyticViewName("Register");
        getSupportActionBar().setTitle("");

        // The terms screen is started from onCreate, so every new instance of this activity asks
        // for terms first, including one recreated by the system. The result arrives in
        // onActivityResult.
        startActivityForResult(new Intent(this, TermsActivity.class), TERMS_CODE);

        mClinicianToggle = (YesNoSwitch) findViewById(R.id.caregiver_toggle);
        mDateOfBirth = (DateTextView) findViewById(R.id.birthdate);
        mDateOfBirth.setMaxDate(new Date());
        mPassword = (EditText) findViewById(R.id.password);
        mConfirmPassword = (EditText) findViewById(R.id.confirm_password);
        mEmail = (EditText) findViewById(R.id.email);
        mMobile = (EditText) findViewById(R.id.mobile);
        mFirstName = (EditText) findViewById(R.id.first_name);
        mLastName = (EditText) findViewById(R.id.last_name);
        mHeight = (HeightTextView) findViewById(R.id.height);
        mZipcode = (EditText) findViewById(R.id.zip_code);
        idbDisease = (StringSpinner) findViewById(R.id.aga_idb_disease);

        mPrivacyInfoLayout = findViewById(R.id.privacy_information_layout);
        mGender = (Spinner) findViewById(R.id.gender);

        // Spinner positions index gender_array directly, and the same array is read again when
        // validating and when building the profile, so its order decides which value is sent.
        ArrayAdapter<CharSequence> genderAdapter = ArrayAdapter.createFromResource(this,
                R.array.gender_array,
                android.R.layout.simple_spinner_dropdown_item);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mGender.setPrompt("Select Gender");
        mGender.setAdapter(genderAdapter);

        // Tapping the privacy row only shows an explanatory dialog; it does not change any form
        // state.
        mPrivacyInfoLayout.setOnClickListener((view) -> {
            AlertDialog alertDialog = new AlertDialog.Builder(
                    view.getContext()).create();

            // Setting Dialog Title
            alertDialog.setTitle(getString(R.string.register_label_privacy_msaa_dialog_title));

            // Setting Dialog Message
            alertDialog.setMessage(getString(R.string.register_label_privacy_msaa_dialog_msg));

            // Setting OK Button
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                                  (dialog, which) -> dialog.dismiss());

            // Showing Alert Message
            alertDialog.show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a cancelled terms result closes the screen; RESULT_OK or any other code leaves the
        // form open.
        if (requestCode == TERMS_CODE) {
            //User denied terms and services
            if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean baseHandled = super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.register_menu, menu);

        // Returns the base class's answer, so whether the menu is shown follows super even though
        // register_menu is always inflated.
        return baseHandled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The base handler runs first for every item. Its result is kept for create and save, and
        // replaced by the menu helper's result for all other items.
        boolean baseHandled = super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.create:
            case R.id.save:
                // A failed validation has already shown its own toast, so nothing more happens
                // here.
                if (isRegistrationValid()) {
                    if (isCreating) {
                        isCreating = true;
                        return true;
                    }
                    // guards against sending the registration twice
                    isCreating = true;

                    // The email is trimmed and lowercased before sending, while the password is
                    // sent untrimmed. The same email and password are reused by the login calls in
                    // the response handler.
                    final String email = mEmail.getText().toString().trim().toLowerCase();
                    final String phone = mMobile.getText().toString().trim();
                    final String password = mPassword.getText().toString();
                    final String[] genderValues = getResources().getStringArray(R.array.gender_array);
                    UserProfile profile = new UserProfile();

                    profile.setEmail(email);
                    profile.setPhone(phone);
                    profile.setPassword(password);
                    if (mClinicianToggle.isChecked()) {
                        profile.setRole("caregiver");
                    } else {
                        profile.setRole(PATIENT);
                    }
                    profile.setPasswordConfirmation(mConfirmPassword.getText().toString());

                    // Height is only set when positive, so an empty height field leaves height
                    // unset on the profile.
                    if (mHeight.getHeightInInches() > 0) {
                        profile.setHeight(mHeight.getHeightInInches());
                    }
                    if (mZipcode.getText() != null)
                        profile.setZipcode(mZipcode.getText().toString().trim());


                    profile.setPasswordDigest("");
                    profile.setEducationalReadingsAlter(true);
                    profile.setFirstName(mFirstName.getText().toString());
                    profile.setLastName(mLastName.getText().toString());
                    profile.setAppId(1);
                    profile.setLogInCounter(1);
                    profile.setDob(mDateOfBirth.getDate());

                    // isRegistrationValid already rejected positions outside gender_array, so this
                    // index is in range.
                    profile.setGender(genderValues[mGender.getSelectedItemPosition()]);

                    // The reply is handled asynchronously. Every branch of onResponse and
                    // onFailure clears isCreating, so the user can submit again.
                    webService.setUserProfile(profile).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            int code = response.code();
                            isCreating = false;

                            // 201 means the account was created. A login_from_setup flag is saved
                            // in app_preference, then the user is logged in with the entered
                            // credentials and an empty completion callback.
                            if (code == 201) {
                                getSharedPreferences("app_preference",
                                                           MODE_PRIVATE).edit().putBoolean(
                                        "login_from_setup",
                                        true).apply();
                                LoginActivity.login(RegisterRequiredFieldsActivity.this,
                                                    email,
                                                    password,
                                                    true,
                                                    false,
                                                    () -> {
                                                    });
                            } else if (code == 409) {
                                // 409 means the email is taken. The user is told so, and the
                                // entered email and password are tried through the registration
                                // login path.
                                String message = "An account is already registered with that e-mail address.";


                                Timber.e("An account is already registered with that e-mail address, checking login. response code:" + code);
                                Toast.makeText(RegisterRequiredFieldsActivity.this,
                                               message,
                                               Toast.LENGTH_LONG).show();
                                LoginActivity.loginFromRegistration(RegisterRequiredFieldsActivity.this,
                                                                    profile.getEmail(),
                                                                    profile.getPassword());

                            } else if (code == 200 || code == 422) {
                                // 200 and 422 are both treated as an existing account and only
                                // show a dialog, with no login attempt.
                                Timber.e("An account is already registered with that e-mail address. response code:" + code);
                                new androidx.appcompat.app.AlertDialog.Builder(RegisterRequiredFieldsActivity.this)
                                        .setTitle(R.string.sorry)
                                        .setMessage(R.string.error_account_already_registered)
                                        .setPositiveButton(R.string.option_ok, null)
                                        .show();
                            } else {
                                // Any other status, such as 500, shows a generic toast and leaves
                                // the form filled for another try.
                                Timber.e("Failed to update user profile, response code:" + code);
                                String message = "We are unable to complete this request, please try again or use different credentials.";
                                Toast.makeText(getBaseContext(),
                                               message,
                                               Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // Network or parsing failures also release the guard, so the user can
                            // retry.
                            isCreating = false;
                            String errorString = "Request failed. We are unable to complete this request.";
                            Log.e("PIK", errorString);
                            Toast.makeText(getBaseContext(),
                                           "We are unable to complete this request, please try again or use different credentials.",
                                           Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            default:
                baseHandled = com.telvovel.ms.util.Menu.options(item.getItemId(), this);
                break;
        }

        return baseHandled;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast for that field
     * and returning false. True means every check passed.
     */
    private boolean isRegistrationValid() {
        // Make sure email is filled in
        String str = mEmail.getText().toString();
        if (str == null || str.isEmpty()) {
            Toast.makeText(RegisterRequiredFieldsActivity.this,
                           R.string.error_title_email,
                           Toast.LENGTH_SHORT).show();
            return false;
        }

        // Only the presence of @ is checked, so a value like a@ passes.
        if (!str.contains("@")) {
            Toast.makeText(RegisterRequiredFieldsActivity.this,
                           R.string.error_title_email_invalid,
                           Toast.LENGTH_SHORT).show();
            return false;
        }

        // Make sure mobile is filled in
        str = mMobile.getText().toString();
        // Length counts every character, so 555-1234 (8 characters) fails while (555) 123-4567
        // (14) passes.
        if (str == null || str.isEmpty() || str.length() < 10) {
            Toast.makeText(RegisterRequiredFieldsActivity.this,
                           R.string.error_title_mobile,
                           Toast.LENGTH_SHORT).show();
            return false;
        }

        String password = mPassword.getText().toString();
        String confirmPassword = mConfirmPassword.getText().toString();
        // A mismatch is reported before length. Two different short passwords show the mismatch
        // message, while matching passwords shorter than 6 characters show the length message.
        if (!password.equals(confirmPassword)) {
            Toast.makeText(RegisterRequiredFieldsActivity.this,
                           R.string.password_mismatch,
                           Toast.LENGTH_SHORT).show();
            return false;
        } else if (password.length() < PASSWORD_MIN_LENGTH || confirmPassword.length() < PASSWORD_MIN_LENGTH) {
            Toast.makeText(RegisterRequiredFieldsActivity.this,
                           R.string.error_password_length,
                           Toast.LENGTH_SHORT).show();
            return false;
        }

        // Make sure first name is filled in
        str = mFirstName.getText().toString();
        // Only an empty string fails; a name made of spaces passes because it is not trimmed.
        if (str == null || str.equalsIgnoreCase("")) {
            Toast.makeText(RegisterRequiredFieldsActivity.this,
                           R.string.error_title_first_name,
                           Toast.LENGTH_SHORT).show();
            return false;
        }
        str = mLastName.getText().toString();
        if (str == null || str.equalsIgnoreCase("")) {
            Toast.makeText(RegisterRequiredFieldsActivity.this,
                           R.string.error_title_last_name,
                           Toast.LENGTH_SHORT).show();
            return false;
        }

        // Make sure Date of Birth is filled in
        Date date = mDateOfBirth.getDate();
        if (date == null) {
            Toast.makeText(RegisterRequiredFieldsActivity.this,
                           R.string.error_title_dob,
                           Toast.LENGTH_SHORT).show();
            return false;
        }
        // The cutoff is now minus 18 years, and a birth date after it fails as under age. Someone
        // born 17 years ago is rejected, while any date on or before the cutoff passes.
        Calendar eighteen = Calendar.getInstance();
        eighteen.add(Calendar.YEAR, -18);
        if (date.after(eighteen.getTime())
                && date.compareTo(eighteen.getTime()) != 0) {
            Toast.makeText(
                    RegisterRequiredFieldsActivity.this,
                    R.string.error_title_under_age_limit,
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        // getSelectedItemPosition returns -1 when nothing is selected, which this range check
        // turns into the gender error.
        int genderPos = mGender.getSelectedItemPosition();
        String[] genderValues = getResources().getStringArray(R.array.gender_array);
        if (genderPos < 0 || genderPos >= genderValues.length) {
            Toast.makeText(RegisterRequiredFieldsActivity.this,
                           R.string.error_title_gender,
                           Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

}
