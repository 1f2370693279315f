package com.telvovel.ms.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.fenvanor.launchorder.LaunchOrders;
import com.fenvanor.ui.myqrcode.MyQrCodeActivity;
import com.telvovel.ms.LoginActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.analytics.AnalyticsSender;
import com.telvovel.ms.analytics.POCAnalytics;
import com.telvovel.ms.application.AppStatusApplication;
import com.telvovel.ms.interfaces.ILoginIntentInterface;
import com.telvovel.ms.interfaces.IProfileIntentInterface;
import com.telvovel.ms.util.BiometricUtils;
import com.telvovel.ms.util.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Allows the patient to view their profile details, reset their password, access helpful resources, and learn more about MS360
 */

public class SettingsActivity extends UserActivity implements ILoginIntentInterface, IProfileIntentInterface {

    /**
     * Initializes settings activity.
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_settings);

        setGoogleAnalyticViewName ("Settings Root");

        //navigate to My Profile
        TextView TV = (TextView) findViewById (R.id.title_my_profile);
        TV.setOnClickListener (v -> startActivity (getProfileActivityIntent ()));

        ImageView iv = (ImageView) findViewById (R.id.qr_code_img);
        iv.setOnClickListener (v -> startActivity (new Intent (getBaseContext (), MyQrCodeActivity.class)));

        //navigate to My QR code
        TextView NTV = (TextView) findViewById (R.id.qr_code_txt);
        NTV.setOnClickListener (v -> startActivity (new Intent (getBaseContext (), MyQrCodeActivity.class)));

        //navigate to Change Password
        NTV = (TextView) findViewById (R.id.title_reset_password);
        NTV.setOnClickListener (v -> startActivity (new Intent (getBaseContext (), ResetPasswordActivity.class)));

        // The reminder settings entry is hidden, so this screen offers no way into
        // RemindersActivity.
        TV = (TextView) findViewById (R.id.title_reminder_settings);
        TV.setVisibility (View.GONE);

        NTV = (TextView) findViewById (R.id.title_caregiver);
        NTV.setOnClickListener (v -> startActivity (new Intent (getBaseContext (), CaregiverActivity.class)));

        NTV = (TextView) findViewById (R.id.title_help);
        NTV.setOnClickListener (v -> startActivity (new Intent (getBaseContext (), AboutActivity.class)));

        NTV = (TextView) findViewById (R.id.title_legal);
        NTV.setOnClickListener (v -> startActivity (new Intent (getBaseContext (), LegalActivity.class)));

        TV = (TextView) findViewById (R.id.title_privacy);
        TV.setVisibility (View.VISIBLE);
        TV.setOnClickListener (v -> startActivity (new Intent (getBaseContext (), PrivacyActivity.class)));

        // Default behavior to force logout.
        // This works even if the user does not have a valid network connection.
        Button LO = (Button) findViewById (R.id.settings_logout_btn);
        // This keeps the logout label in the casing of its string resource.
        LO.setAllCaps (false);
        LO.setOnClickListener (v -> logout ());
    }

    /**
     * Clears the options menu and sets the action bar title
     *
     * @param menu
     *
     * @return boolean
     */
    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        // Returning true keeps the empty menu displayable. The title is reapplied each time the
        // menu is prepared.
        menu.clear ();
        super.onPrepareOptionsMenu (menu);
        ActionBar ab = getSupportActionBar ();
        if (ab != null) {
            ab.setTitle ("Settings");
        }
        return true;
    }

    /**
     * Logs the user out of the app and returns them to the login page.
     * This logout process overrides the default UserActivity class logout method by stopping the POC session, deleting saved
     * user credentials, and resetting launch orders and biometric settings.
     */
    @Override
    public void logout () {
        // The STOP event is sent before deleteUser because it reads the user id from the
        // repository, which is removed next.
        AnalyticsSender.getInstance ().sendPOCAnalytics (POCAnalytics.STOP, "MSPatient", UserRepository.getUserId (this));

        // Remove User from Repository
        UserRepository.deleteUser (this);

        // The instanceof guard skips the launch-orders flag under any other Application class
        // instead of throwing.
        if (this.getApplicationContext () instanceof AppStatusApplication) {
            ((AppStatusApplication) this.getApplicationContext ()).setDidLaunchOrders (false);
        }

        // Launch orders and biometric state are reset locally so the next sign-in starts without
        // them. Overwriting the stored cipher text drops the saved value.
        LaunchOrders.INSTANCE.resetLaunchOrders (this);

        BiometricUtils.disableBiometricUserPrompted (this);
        BiometricUtils.storeCipherText (this, "");

        // Show progress while signing out
        ProgressDialog progressDialog = ProgressDialog.show (this, "", getString (R.string.loading_please_wait), true);
        // Sign the user out on the server
        webService.signout (user).enqueue (new Callback<Void> () {
            // Both outcomes dismiss the dialog and open login, so the local sign-out above is
            // final whatever the server replies.
            @Override
            public void onResponse (Call<Void> call, Response<Void> response) {
                progressDialog.dismiss ();
                launchLogin ();
            }

            @Override
            public void onFailure (Call<Void> call, Throwable t) {
                // If we fail still exit back to Login
                progressDialog.dismiss ();
                launchLogin ();
            }
        });
    }

    /**
     * Default back action functionality
     *
     * @param item
     *
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // Everything, including the home action, is left to UserActivity.
        return super.onOptionsItemSelected (item);
    }

    /**
     * Launches the log in class intent with clear stack set.  When logged out the application will clear any previous intents in
     * stack and return to Login page.  Without clear stack set a user would be able to navigate to previous activities within the
     * app after logged out, which would present a data security issue.
     */
    private void launchLogin () {
        Intent intent = getLoginActivityIntent ();
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so both
        // are needed to empty the back stack.
        intent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity (intent);
        finish ();
    }

    /**
     * Launches Patient profile intent
     *
     * @return Intent
     */
    @Override
    public Intent getProfileActivityIntent () {
        return new Intent (this, MyProfileActivity.class);
    }

    /**
     * Launches Login intent
     *
     * @return Intent
     */
    @Override
    public Intent getLoginActivityIntent () {
        return new Intent (this, LoginActivity.class);
    }
}
