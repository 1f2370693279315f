package com.telvovel.ms.util;

import android.app.Activity;
import android.content.Intent;

import com.telvovel.ms.LoginActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.settings.AboutActivity;
import com.telvovel.ms.settings.SettingsActivity;

/**
 * Allows the patient to log out of and exit the app.
 */

public class Menu {
    /**
     * The private constructor means this class only holds static helpers.
     */
    private Menu() {}

    /**
     * Logs the user out of the app, and redirects them to the login page.  It also navigates the user to the About
     * Activity and the Settings Activity, and handles the home action.
     *
     * @param itemId
     * @param activity
     *
     * @return boolean
     */
    public static boolean options (int itemId, final Activity activity) {

        switch (itemId) {
            case R.id.settings:
                activity.startActivity (new Intent (activity, SettingsActivity.class));
                return true;
            case R.id.about:
                activity.startActivity (new Intent (activity, AboutActivity.class));
                return true;
            // This opens LoginActivity and finishes only the current activity. It clears neither
            // the stored user nor the back stack, unlike SettingsActivity.logout.
            case R.id.log_out:
                activity.startActivity (new Intent (activity, LoginActivity.class));
                activity.finish ();
                return true;
            case android.R.id.home:
                activity.onBackPressed ();
                return true;
            // False lets the caller fall back to its own or default handling.
            default:
                return false;
        }
    }
}
