/*
 * Loads a user's configuration from OmniPatientRepository in viewModelScope and publishes it
 * through mConfig, which the activity observes; mIsLoading shows whether a request is in flight.
 */
package com.fenvanor.ui.measurements

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvanor.omni_patient.api.OmniPatientRepository
import com.fenvanor.omni_patient.data.Config
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch

class MeasurementsViewModel @Inject constructor(
    private val omniPatientRepo: OmniPatientRepository
) : ViewModel() {

    private val mConfig = MutableLiveData<Config>()
    private val mIsLoading = MutableLiveData(false)

    fun getConfig(): MutableLiveData<Config> = mConfig

    fun loadConfig(userId: Int, isClin: Boolean = false) {
        mIsLoading.value = true

        viewModelScope.launch {
            try {
                val response = omniPatientRepo.getConfig(userId, isClin)
                // A null body leaves mConfig unchanged, so observers receive nothing. An
                // IOException is swallowed the same way, and finally always clears the loading
                // flag.
                response.body()?.let {
                    mConfig.value = it
                }
            } catch (e: IOException) {
            } finally {
                mIsLoading.value = false
            }
        }
    }

    fun isLoading(): Boolean = mIsLoading.value ?: false

}
