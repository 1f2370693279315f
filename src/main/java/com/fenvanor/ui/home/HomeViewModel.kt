/*
 * Loads the home screen's user profile and config in one coroutine and publishes them through
 * LiveData, with a loading flag that callers read through isLoading. The profile request runs
 * first, then the config request. An IOException from either becomes null, so that LiveData keeps
 * its earlier value.
 */
package com.fenvanor.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvanor.omni_patient.api.OmniPatientRepository
import com.fenvanor.omni_patient.data.Config
import com.fenvanor.sdk.api.EvergladesInterface
import com.fenvanor.sdk.models.UserProfile

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel @Inject constructor(
    private val omniPatientRepo: OmniPatientRepository,
    internal val webService: EvergladesInterface
) : ViewModel() {

    private val mConfig = MutableLiveData<Config>()
    private val mUserProfile = MutableLiveData<UserProfile>()
    private val mIsLoading = MutableLiveData(false)

    val config: MutableLiveData<Config>
        get() = mConfig
    val userProfile: MutableLiveData<UserProfile>
        get() = mUserProfile

    fun load(userId: Int, isClin: Boolean = false) {
        mIsLoading.value = true
        // viewModelScope runs on the main thread, so the LiveData value writes below are allowed
        // there, and the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val profilesRes = try {
                // execute() blocks, so it runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    webService.getUserProfiles("my_profile", userId.toString()).execute()
                }
            } catch (e: IOException) {
                null
            }
            if (profilesRes != null && profilesRes.isSuccessful && profilesRes.body() != null) {
                val profiles = profilesRes.body()
                // Only the first profile is published, and an empty list leaves mUserProfile
                // unchanged.
                if (profiles != null && !profiles.isEmpty())
                    mUserProfile.value = profiles[0]
            }

            val configRes = try {
                omniPatientRepo.getConfig(userId, isClin)
            } catch (e: IOException) {
                null
            }
            configRes?.body()?.let { mConfig.value = it }
            // Cleared only after both requests have finished or turned into null.
            mIsLoading.value = false
        }
    }

    /**
     * A null value reads as not loading.
     */
    fun isLoading(): Boolean = mIsLoading.value ?: false
}
