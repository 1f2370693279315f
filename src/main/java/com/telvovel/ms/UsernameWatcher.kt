package com.telvovel.ms

import android.text.Editable
import android.text.TextWatcher

/**
 * Username Watcher: the stored biometric login belongs to the stored user name, so typing another
 * user name resets it.
 * @constructor Default
 * @property username User name stored at the last login, if any
 * @property activity Login Activity
 */
internal class UsernameWatcher(
    private val username: String?,
    private val activity: LoginActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The stored name is trimmed and lowercased, so the field is compared the same way.
     */
    override fun afterTextChanged(s: Editable?) {
        if (username.isNullOrEmpty()) return
        if (!s.toString().trim { it <= ' ' }.equals(username, ignoreCase = true)) {
            activity.resetBiometricStorage()
        }
    }
}
