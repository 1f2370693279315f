package com.telvovel.ms.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UuidUtils {

    private static String deviceUUID = null;
    private static String sessionUUID = null;
    private static final String UUID_SHARED_PREF = "uuid_prefs";
    private static final String DEVICE_UUID_PREF = "device_uuid";
    private static final String SESSION_UUID_PREF = "session_uuid";

    private UuidUtils() {
        // Empty private constructor
    }

    /**
     * Loads the device uuid from shared preferences, creating and storing one if none exists
     */
    public static void setDeviceUuid(Context context) {
        // Only the first call in a process touches preferences. Later calls keep the cached value.
        if(deviceUUID == null) {
            SharedPreferences preferences = context.getSharedPreferences(UUID_SHARED_PREF, Context.MODE_PRIVATE);
            if(!preferences.contains(DEVICE_UUID_PREF)) {
                SharedPreferences.Editor editor = preferences.edit();
                deviceUUID = UUID.randomUUID().toString();
                editor.putString(DEVICE_UUID_PREF, deviceUUID);
                editor.apply();
                return;
            } else {
                // The key exists here, so the generated default only applies if the stored value
                // is null, and it is not saved.
                deviceUUID = preferences.getString(DEVICE_UUID_PREF, UUID.randomUUID().toString());
                return;
            }
        }
    }

    /**
     * Device Uuid, null until setDeviceUuid has been called
     */
    public static String getDeviceUuid() {
        return deviceUUID;
    }

    /**
     * Session Uuid, created on first use until cleared
     */
    public static String getSessionUuid() {
        // The session id lives only in memory, so each process start begins a new session.
        if(sessionUUID != null) {
            return sessionUUID;
        } else {
            sessionUUID = UUID.randomUUID().toString();
            return sessionUUID;
        }
    }

    /**
     * Should be called when session ends
     */
    public static void clearSessionUuid() {
        // The next getSessionUuid call creates a fresh id.
        sessionUUID = null;
    }
}
