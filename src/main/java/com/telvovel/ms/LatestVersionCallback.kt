package com.telvovel.ms

import androidx.appcompat.app.AlertDialog
import com.fenvanor.sdk.models.Application
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Latest Version Callback Processor
 * @constructor Default
 * @property currentVersion versionCode of the installed app
 * @property activity Login Activity
 */
internal class LatestVersionCallback(
    private val currentVersion: Int,
    private val activity: LoginActivity
) : Callback<List<Application>> {

    /**
     * Response Override
     * @param call Call object
     * @param response Response object
     */
    override fun onResponse(call: Call<List<Application>>, response: Response<List<Application>>) {
        if (response.code() != 200) {
            Timber.e("failed to check the latest version, response code: %d", response.code())
            return
        }

        // The first application of the reply is this app's record.
        val latestVersion = response.body()?.firstOrNull()?.androidAppVersion ?: return
        if (latestVersion > currentVersion && !activity.isFinishing) {
            AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.notice)
                .setMessage("A newer version of this app is available. Please update to the latest version.")
                .setPositiveButton(R.string.option_ok, null)
                .show()
        }
    }

    /**
     * Failure Override
     * @param call Call object
     * @param t Throwable
     */
    override fun onFailure(call: Call<List<Application>>, t: Throwable) {
        Timber.e(t, "failed to check the latest version")
    }
}
