/*
 * Lets the user whose id is stored locally set a new password. On each resume the form is hidden,
 * a spinner is shown and the user's own profile is fetched; the first profile returned is kept and
 * the form is shown. Pressing the create item copies matching password fields into that profile
 * and sends it back with an update call. If the profile carried a pending reset flag, the flag is
 * cleared and success opens the home screen; otherwise success closes this screen.
 */
package com.telvovel.ms.settings

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import com.fenvanor.sdk.models.UserProfile
import com.fenvanor.ui.home.HomeActivity
import com.telvovel.ms.R
import com.telvovel.ms.activity.UserActivity
import com.telvovel.ms.util.UserRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class ResetPasswordActivity : UserActivity() {
    /**
     * Filled only by a successful, non-empty fetch; saving is refused while this is null.
     */
    private var userProfile: UserProfile? = null
    /**
     * True from each resume until the fetch answers in any way, and saving is refused while it is
     * true.
     */
    var loadingUserProfile: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reset_password)
        mGAName = "Password Reset"
    }

    override fun onResume() {
        super.onResume()
        // The content is hidden on every resume, so coming back to this screen always waits for a
        // new fetch.
        val group = findViewById<Group>(R.id.reset_password_content_group)
        group.visibility = View.GONE
        val bar = findViewById<ProgressBar>(R.id.activity_reset_progress)
        bar.visibility = View.VISIBLE
        loadingUserProfile = true
        // The callbacks run after this method returns, so the group and bar captured here are
        // updated later.
        webService.getUserProfiles("my_profile", UserRepository.getUserId(baseContext).toString()).enqueue(object : Callback<List<UserProfile>> {
            override fun onResponse(call: Call<List<UserProfile>>, response: Response<List<UserProfile>>) {
                val status = response.code()
                bar.visibility = View.GONE
                // Only a 200 with at least one profile counts as loaded; an error status or an
                // empty list leaves the form hidden and shows a toast.
                if (status == 200 && response.body()!!.isNotEmpty()) {
                    userProfile = response.body()!![0]

                    loadingUserProfile = false
                    group.visibility = View.VISIBLE
                } else {
                    loadingUserProfile = false
                    Timber.e("failed to load profile %s", response.errorBody().toString())
                    Toast.makeText(applicationContext, "Failed to load profile", Toast.LENGTH_SHORT).show()

                }
            }

            override fun onFailure(call: Call<List<UserProfile>>, t: Throwable) {
                loadingUserProfile = false
                bar.visibility = View.GONE
                // A network failure still shows the form, but saving stays refused unless a
                // profile is already held.
                group.visibility = View.VISIBLE
                Timber.e(t, "failed to load profile")

                Toast.makeText(applicationContext, "Failed to load profile", Toast.LENGTH_SHORT).show()

            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.register_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        supportActionBar!!.title = "Password"

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.create) {
            // Returning false leaves the item unhandled; every other path returns true.
            if (userProfile == null || loadingUserProfile) {
                Timber.e("failed to load user profile. Failed to update")
                Toast.makeText(applicationContext, R.string.failed_to_save, Toast.LENGTH_SHORT).show()
                return false
            }
            val passwordView = findViewById<TextView>(R.id.password)
            val confirmView = findViewById<TextView>(R.id.confirm_password)
            val pass = passwordView.text.toString()
            val confirm = confirmView.text.toString()

            // The fields are compared as exact strings, and a mismatch only shows a toast and
            // sends nothing.
            if (pass == confirm) {
                userProfile!!.password = pass
                userProfile!!.passwordConfirmation = confirm
                // The flag is cleared before the upload, so the server receives the profile
                // already marked as reset.
                if (userProfile!!.resetPassword) {
                    userProfile!!.resetPassword = false

                    webService.updateUserProfile(userProfile!!.id!!.toInt(), userProfile).enqueue(object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            val status = response.code()
                            // Only 201 and 204 count as success, and success opens the home
                            // screen.
                            if (status == 201 || status == 204) {
                                Toast.makeText(applicationContext, "Password successfully changed", Toast.LENGTH_SHORT).show()
                                startActivity(Intent(baseContext, HomeActivity::class.java))
                            } else {
                                Timber.e("Failed to change password")
                                Toast.makeText(applicationContext, R.string.failed_to_save, Toast.LENGTH_SHORT).show()
                            }
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            Timber.e(t, "Failed to change password")
                            Toast.makeText(applicationContext, R.string.failed_to_save, Toast.LENGTH_SHORT).show()
                        }
                    })
                } else {
                    // With no pending reset, the same update is sent, and success closes this
                    // screen instead of navigating.
                    webService.updateUserProfile(userProfile!!.id!!.toInt(), userProfile).enqueue(object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            val status = response.code()
                            if (status == 201 || status == 204) {
                                Toast.makeText(applicationContext, "Password successfully changed", Toast.LENGTH_SHORT).show()
                                finish()
                            } else {
                                Timber.e("Failed to change password")
                                Toast.makeText(applicationContext, R.string.failed_to_save, Toast.LENGTH_SHORT).show()
                            }
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            Timber.e(t, "Failed to change password")
                            Toast.makeText(applicationContext, R.string.failed_to_save, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

            } else {
                Toast.makeText(applicationContext, R.string.error_password_mismatch, Toast.LENGTH_SHORT).show()
            }

        } else {
            // Any other item goes to the shared menu handler along with this activity.
            com.telvovel.ms.util.Menu.options(item.itemId, this)
        }
        return true
    }

    companion object {
        private val TAG = ResetPasswordActivity::class.java.simpleName
    }
}
