package com.telvovel.ms

import androidx.appcompat.app.AlertDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Reset Password Callback Processor
 * @constructor Default
 * @property activity Login Activity
 */
internal class ResetPasswordCallback(private val activity: LoginActivity): Callback<Void?> {

    /**
     * Response Override
     * @param call Call object
     * @param response Response object
     */
    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {

        val status = response.code()
        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)

        // Only an exact 200 counts as success; any other code, including other 2xx such as 204,
        // shows the failure dialog.
        if (status == 200) {
            // Biometric storage is reset only after a 200, so a failed request leaves it
            // untouched.
            activity.resetBiometricStorage()
            dialog.setTitle(R.string.login_title_forgot_password_success)
                .setMessage(R.string.login_msg_forgot_password_success)
        }
        else {
            dialog.setTitle(R.string.login_forgot_password_failure)
                .setMessage(R.string.login_msg_forgot_password_failure)
        }
        // A finishing activity can no longer host a dialog
        if (!activity.isFinishing) {
            // A null listener makes OK just dismiss the dialog.
            dialog.setPositiveButton(R.string.option_ok, null).show()
        }
    }

    /**
     * Failure Override
     * @param call Call object
     * @param t Throwable
     */
    override fun onFailure(call: Call<Void?>, t: Throwable) {

        // Runs when no HTTP response is received, yet shows the same dialog as a non-200 status.
        Timber.e(t, "failed to reset password")
        if (!activity.isFinishing) {
            val dialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            dialog.setTitle(R.string.login_forgot_password_failure)
                .setMessage(R.string.login_msg_forgot_password_failure)
            dialog.setPositiveButton(R.string.option_ok, null).show()
        }
    }
}
