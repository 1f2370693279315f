/*
 * Keeps the push-messaging token in a private preferences file and registers it with the push
 * notification service as a PushNotificationDevice for a given pId and appId. storeFirebaseToken
 * must run before sendRegistrationToServer. sendRegistrationToServer reads the token back through
 * getFirebaseToken and stops when there is none. A 200 reply wipes the preferences file, so later
 * calls do nothing until a new token is stored. Any other reply, or a failed call, leaves the
 * token in place for a retry.
 */
package com.telvovel.ms.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fenvanor.pushnotifications.FenvaNorPushNotificationsService;
import com.fenvanor.pushnotifications.models.PushNotificationDevice;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseUtils {

    private static final boolean IS_DEV = false;

    private static final String TAG = "FirebaseUtils";

    public static void sendRegistrationToServer(final Context context, final String pId,
            final int appId) {
        // getFirebaseToken falls back to an empty string when no token is stored, so the isEmpty
        // test below is what catches the never-stored case.
        final String token = getFirebaseToken(context);

        //don't register anything unless there is a token.
        if (token == null || token.isEmpty()) {
            Log.d(TAG, "Toke does not exist, exiting");
            return;
        }

        PushNotificationDevice device = new PushNotificationDevice(token, pId, appId, false);

        // The call is enqueued, so this method returns before the server answers and the callbacks
        // below run later.
        FenvaNorPushNotificationsService.Companion.create().register(device)
                .enqueue(new Callback<PushNotificationDevice>() {
                    @Override
                    public void onResponse(Call<PushNotificationDevice> call,
                            Response<PushNotificationDevice> response) {
                        if (response.code() == 200) {
                            // clear() empties the whole firebase-settings file, not just the token
                            // key, so nothing from it survives a successful registration.
                            clearFirebaseToken(context);
                            Log.d(TAG, "GREAT SUCCESS!");
                        }
                    }

                    @Override
                    public void onFailure(Call<PushNotificationDevice> call, Throwable t) {
                        Log.e(TAG, "failed to register to server", t);
                    }
                });
    }

    public static void storeFirebaseToken(final Context context, String s) {
        SharedPreferences sp = context
                .getSharedPreferences(FIREBASE_SETTINGS_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(FIREBASE_TOKEN_KEY, s);
        editor.apply();
    }

    public static final String FIREBASE_SETTINGS_PREF_NAME = "firebase-settings";

    public static final String FIREBASE_TOKEN_KEY = "FIREBASE_TOKEN";

    public static String getFirebaseToken(final Context context) {
        SharedPreferences sp = context
                .getSharedPreferences(FIREBASE_SETTINGS_PREF_NAME, Context.MODE_PRIVATE);
        return sp.getString(FIREBASE_TOKEN_KEY, "");
    }

    public static void clearFirebaseToken(final Context context) {
        context.getSharedPreferences(FIREBASE_SETTINGS_PREF_NAME, Context.MODE_PRIVATE).edit()
                .clear().apply();
    }

    private FirebaseUtils() {
    }
}
