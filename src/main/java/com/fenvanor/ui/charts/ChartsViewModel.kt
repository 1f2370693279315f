/*
 * Requests a user's Config from the repository on the view model's coroutine scope and publishes
 * it through the config LiveData, keeping a loading flag raised while the request runs.
 */
package com.fenvanor.ui.charts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvanor.omni_patient.api.OmniPatientRepository
import com.fenvanor.omni_patient.data.Config
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChartsViewModel @Inject constructor(
        private val omniPatientRepo: OmniPatientRepository): ViewModel() {

    private val mConfig = MutableLiveData<Config>()
    val config
        get() = mConfig

    private val mIsLoading = MutableLiveData(false)
    fun isLoading() = mIsLoading.value ?: false

    fun loadConfig(userId: Int, isClin: Boolean=false ) {
        mIsLoading.value = true;
        viewModelScope.launch {
            val configResponse = try {
                omniPatientRepo.getConfig(userId, isClin)
            } catch (e: IOException) {
                null
            }
            // An IOException or a response without a body leaves the config that was published
            // earlier in place, and the loading flag is still cleared below.
            val config = configResponse?.body()
            if (config != null) {
                mConfig.value = config
            }
            mIsLoading.value = false
        }
    }
}
