// Stand-in for Firebase Crashlytics (FirebaseCrashlytics), a cloud service: keeps the custom keys
// and writes log lines and exceptions to the Android log instead of sending them.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> mCustomKeys = new ConcurrentHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        if (key != null) {
            mCustomKeys.put(key, value == null ? "" : value);
        }
    }

    public void log(String message) {
        Log.d(TAG, mCustomKeys + " " + message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, String.valueOf(mCustomKeys), throwable);
    }
}
