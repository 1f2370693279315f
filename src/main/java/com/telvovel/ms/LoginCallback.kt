package com.telvovel.ms

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import com.fenvanor.encryption.EncryptionServices
import com.fenvanor.sdk.models.User
import com.fenvanor.ui.home.HomeActivity
import com.telvovel.ms.interfaces.LoginDialogCallback
import com.telvovel.ms.registration.RegisterWithOptionalFieldsActivity
import com.telvovel.ms.settings.ResetPasswordActivity
import com.telvovel.ms.util.BiometricUtils
import com.telvovel.ms.util.UserRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Login Callback Processor
 * @constructor Default
 * @property context Activity that sent the login
 * @property isStartingActivity Whether Home (or the forced password reset) opens after a login
 * @property registering Whether the login follows a new registration, which goes on to the
 * optional registration fields instead
 * @property dialogCallback Closes the caller's loading dialog
 */
internal class LoginCallback(
    private val context: AppCompatActivity,
    private val isStartingActivity: Boolean,
    private val registering: Boolean,
    private val dialogCallback: LoginDialogCallback?
) : Callback<User> {

    /**
     * Response Override
     * @param call Call object
     * @param response Response object
     */
    override fun onResponse(call: Call<User>, response: Response<User>) {
        dialogCallback?.dismiss()
        LoginActivity.isLoggingIn = false

        val user = response.body()
        if (response.isSuccessful && user != null) {
            UserRepository.setUser(context, user)
            LoginActivity.setupApplicationCache(context)

            // Biometric login is offered once, after a typed password was accepted on the login
            // screen; the next screen opens once the user has answered.
            if (context is LoginActivity && canOfferBiometricLogin(context)) {
                offerBiometricLogin(context, user)
            } else {
                openNextActivity(user)
            }
        } else {
            Timber.e("Login refused, response code: %d", response.code())
            showLoginFailure(context, "The email or password is incorrect. Please try again.")
        }
    }

    /**
     * Failure Override
     * @param call Call object
     * @param t Throwable
     */
    override fun onFailure(call: Call<User>, t: Throwable) {
        dialogCallback?.dismiss()
        LoginActivity.isLoggingIn = false

        Timber.e(t, "failed to log in")
        showLoginFailure(context, context.getString(R.string.notification_msg_network))
    }

    /**
     * True on API 23+ with an enrolled biometric, when the user was not asked before and the
     * password field holds the password just sent.
     */
    private fun canOfferBiometricLogin(activity: LoginActivity): Boolean {
        if (!BiometricUtils.isSdkVersionSupported()) return false
        if (BiometricUtils.getBiometricUserPrompted(activity)) return false
        if (BiometricManager.from(activity).canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) return false
        return passwordOf(activity).isNotEmpty()
    }

    private fun passwordOf(activity: LoginActivity): String =
        activity.findViewById<TextView>(R.id.password)?.text?.toString() ?: ""

    /**
     * Either answer marks the user as prompted. Yes stores the password encrypted, which
     * LoginActivity decrypts after a successful biometric prompt.
     */
    private fun offerBiometricLogin(activity: LoginActivity, user: User) {
        val password = passwordOf(activity)
        AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setTitle(R.string.biometric_login)
            .setMessage(R.string.prompt_info_description)
            .setCancelable(false)
            .setPositiveButton(R.string.option_yes) { _, _ ->
                BiometricUtils.enableBiometricUserPrompted(activity)
                enableBiometricLogin(activity, password)
                openNextActivity(user)
            }
            .setNegativeButton(R.string.option_no) { _, _ ->
                BiometricUtils.enableBiometricUserPrompted(activity)
                openNextActivity(user)
            }
            .show()
    }

    private fun enableBiometricLogin(activity: LoginActivity, password: String) {
        val encryptionServices = EncryptionServices(activity)
        encryptionServices.createMasterKey(ENCRYPTION_KEY)
        encryptionServices.createFingerprintKey()
        BiometricUtils.storeCipherText(activity, encryptionServices.encrypt(password, ENCRYPTION_KEY))
        BiometricUtils.enableBiometricPref(activity)
    }

    /**
     * A registration goes on to its optional fields. Otherwise, when asked to, Home opens as the
     * only activity of the task, or the password screen when the account is flagged for a reset.
     */
    private fun openNextActivity(user: User) {
        if (registering) {
            context.startActivity(Intent(context, RegisterWithOptionalFieldsActivity::class.java))
        } else if (isStartingActivity) {
            val intent = if (user.resetPassword == true)
                Intent(context, ResetPasswordActivity::class.java)
            else
                Intent(context, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Key password for devices below API 23; LoginActivity.decryptLogin passes the same value.
         */
        private const val ENCRYPTION_KEY = "ENCRYPTION_KEY_PLACEHOLDER"
    }
}

/**
 * Shows a failed log-in's message under "Sorry"; a finishing activity can no longer host a dialog.
 */
internal fun showLoginFailure(context: AppCompatActivity, message: String) {
    if (!context.isFinishing) {
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(R.string.sorry)
            .setMessage(message)
            .setPositiveButton(R.string.option_ok, null)
            .show()
    }
}
