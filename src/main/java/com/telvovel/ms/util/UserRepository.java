package com.telvovel.ms.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.fenvanor.sdk.models.User;
import com.telvovel.ms.LoginActivity;
import com.telvovel.ms.R;

/**
 * A helper class to store info specific to the logged in user
 */
public final class UserRepository {
    private static final String TAG = "UserRepository";

    // Shared pref
    private static final String STEEL_MOUNTAIN = "steel_mountain";
    /**
     * Name of the preferences file holding the user id and clinician flag. Changing it makes
     * previously stored values unreachable.
     */
    private static final String USER_PREFERENCES = "com.fenvanor.app" + STEEL_MOUNTAIN;
    private static final String USER_ID = "USER_ID";
    private static final String USERNAME = "username";
    private static final String IS_CLIN = "IS_CLIN";

    /**
     * Process-wide in-memory user. It is lost when the process ends, so getUserId falls back to
     * the stored id.
     */
    private static User user = null;

    private UserRepository() {
        // Empty private constructor
    }

    /**
     * Use this to get the userID whenever a context is available, this is backed by shared pref
     * Remember to check for -1
     */
    public static Integer getUserId(Context context) {
        // Without a context only the in-memory id can be returned. Otherwise -1 is returned.
        if (context == null) {
            if(user != null) {
                return user.getId();
            }
            Log.d(TAG, "context is null, returning -1");
            return -1;
        }
        // A missing user, null id or negative id falls back to the id stored in preferences, which
        // may itself be -1.
        if (user == null) {
            return retrieveUserId(context);
        }
        if (user != null) {
            if (user.getId() == null) {
                return retrieveUserId(context);
            }
            // For a non-null id this condition always holds, so the outcome rests on the sign
            // test.
            if (user.getId() != null && String.valueOf(user.getId()) != null && !String.valueOf(user.getId()).trim().isEmpty()) {
                if (user.getId() >= 0) {
                    return user.getId();
                } else {
                    return retrieveUserId(context);
                }
            }
        }
        return retrieveUserId(context);
    }

    /**
     * Get the logged in user
     *
     * @return null if app doesn't have it
     */
    public static User getLoggedInUser() {
        return user;
    }

    /**
     * Get the logged in user, launching the login screen if there is no valid user
     */
    public static User getUser(Context context) {
        // Callers must handle null: a missing user, a null id or a negative id opens the login
        // screen and returns null.
        if(user == null) {
            launchLogin(context);
            return null;
        }

        if (user != null) {
            if (user.getId() == null) {
                launchLogin(context);
                return null;
            }
            if (user.getId() != null && String.valueOf(user.getId()) != null && !String.valueOf(user.getId()).trim().isEmpty()) {
                if (user.getId() >= 0) {
                    return user;
                } else {
                    launchLogin(context);
                    return null;
                }
            }
        }
        launchLogin(context);
        return null;
    }

    /**
     * Store the user as a global user
     */
    public static boolean setUser(Context context, User user) {
        if (user != null) {
            UserRepository.user = user;
            if (context != null) {
                storeUserId(context, user.getId());
                // Every setUser resets the clinician flag to false. Marking a clinician needs
                // storeIsClin(context, true) after this call.
                storeIsClin(context, false);
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the userId in shared preferences
     */
    private static void storeUserId(Context context, Integer userId) {
        if (context == null) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (userId == null) {
            editor.remove(USER_ID);
        } else {
            editor.putInt(USER_ID, userId);
        }
        // apply() writes to disk in the background, but later reads of these preferences see the
        // new value at once.
        editor.apply();
    }

    /**
     * Reads the stored userId
     *
     * @return sharedPref value, -1 if value doesn't exist or the context is null
     */
    private static Integer retrieveUserId(Context context) {
        if (context == null) return -1;
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_PREFERENCES,
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt(USER_ID, -1);
    }

    /**
     * Stores the clinician flag
     */
    public static void storeIsClin(Context context, boolean isClin) {
        if (context == null) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_CLIN, isClin);
        editor.apply();
    }

    /**
     * Reads the clinician flag
     *
     * @return sharedPref value, false if value doesn't exist or the context is null
     */
    public static boolean retrieveIsClin(Context context) {
        if (context == null) return false;
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_PREFERENCES,
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(IS_CLIN, false);
    }

    /**
     * Clears the stored user data and the global user
     */
    public static void deleteUser(Context context) {
        // Requires a non-null context. Clears the whole file, including the clinician flag.
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
        UserRepository.user = null;
    }

    /**
     * Shows a session expired message and opens the login screen in a new task
     */
    public static void launchLogin(Context context) {
        if(context != null) {
            Toast.makeText(context, context.getString(R.string.logout_session_expired), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK allows starting from a non-Activity context. CLEAR_TASK drops the existing
            // back stack, so Back does not return to signed-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else {
            Log.e(TAG, "Context is null, failing to retrieve user");
        }
    }
}
