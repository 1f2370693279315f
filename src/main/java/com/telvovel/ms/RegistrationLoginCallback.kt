package com.telvovel.ms

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fenvanor.sdk.models.User
import com.telvovel.ms.registration.RegisterWithOptionalFieldsActivity
import com.telvovel.ms.util.UserRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Registration Login Callback Processor, for the login sent from a registration screen
 * @constructor Default
 * @property context Registration activity that sent the login
 */
internal class RegistrationLoginCallback(private val context: AppCompatActivity) : Callback<User> {

    /**
     * Response Override
     * @param call Call object
     * @param response Response object
     */
    override fun onResponse(call: Call<User>, response: Response<User>) {
        val user = response.body()
        if (response.isSuccessful && user != null) {
            UserRepository.setUser(context, user)
            LoginActivity.setupApplicationCache(context)
            // Registration goes on with its optional fields, which then open Home.
            context.startActivity(Intent(context, RegisterWithOptionalFieldsActivity::class.java))
        } else {
            Timber.e("Registration login refused, response code: %d", response.code())
            // The typed password does not open the account already registered with this email.
            showLoginFailure(context, context.getString(R.string.error_account_already_registered))
        }
    }

    /**
     * Failure Override
     * @param call Call object
     * @param t Throwable
     */
    override fun onFailure(call: Call<User>, t: Throwable) {
        Timber.e(t, "failed to log in after registration")
        showLoginFailure(context, context.getString(R.string.notification_msg_network))
    }
}
