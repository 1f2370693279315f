/*
 * Keeps biometric-login state in one private SharedPreferences file: a flag for whether the user
 * has been prompted, a flag for whether biometrics are on, and a stored cipher-text string. Each
 * method opens the file by name on every call, so the object holds no state in memory, and writes
 * made by one method are seen by the matching getter.
 */
package com.telvovel.ms.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

object BiometricUtils {

    private const val PREFS = "biometric_preferences"
    const val SECRET_KEY_NAME = "steel_mountain"
    private const val BIOMETRIC_KEY = "biometric_stored"
    private const val BIOMETRIC_IV = "iv_txt"
    private const val BIOMETRIC_CIPHER_TXT = "cipher_txt"

    /**
     * Biometric support requires API 23 (M) or later, so older devices get false.
     */
    fun isSdkVersionSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
    private const val BIOMETRIC_PROMPT_USER = "biometric_prompt_user"

    /**
     * An absent key reads as false, so this stays false until enableBiometricUserPrompted has run.
     */
    @JvmStatic
    fun getBiometricUserPrompted(context: Context): Boolean {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(BIOMETRIC_PROMPT_USER, false)
    }

    @JvmStatic
    fun enableBiometricUserPrompted(context: Context) {
        val sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // apply writes to disk asynchronously, but the in-memory value is visible to the next read
        // at once.
        editor.putBoolean(BIOMETRIC_PROMPT_USER, true).apply()
    }

    @JvmStatic
    fun disableBiometricUserPrompted(context: Context) {
        val sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putBoolean(BIOMETRIC_PROMPT_USER, false).apply()
    }

    /**
     * False by default; enableBiometricPref is the setter that turns it on.
     */
    @JvmStatic
    fun getBiometricsEnabled(context: Context): Boolean {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(BIOMETRIC_KEY, false)
    }

    @JvmStatic
    fun enableBiometricPref(context: Context) {
        val sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putBoolean(BIOMETRIC_KEY, true).apply()
    }


    @JvmStatic
    fun storeCipherText(context: Context, cipherTxt: String) {
        val sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()

        editor.putString(BIOMETRIC_CIPHER_TXT, cipherTxt).apply()
    }

    @JvmStatic
    fun getCipherText(context: Context): String {
        val sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        // An absent key and a stored null both yield an empty string, so callers cannot tell
        // "nothing stored" from empty cipher text.
        if (sharedPreferences.contains(BIOMETRIC_CIPHER_TXT)) {
            return sharedPreferences.getString(BIOMETRIC_CIPHER_TXT, "") ?: ""
        }

        return ""
    }
}
