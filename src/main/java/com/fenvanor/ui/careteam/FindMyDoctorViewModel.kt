/*
 * Holds the three search fields as lazily created LiveData and sends clinician searches through an
 * ApiSearchService created with the view model. warmup fires a fixed throwaway query and ignores
 * its outcome, while searchClinicians enqueues the real query with the caller's callback.
 */
package com.fenvanor.ui.careteam

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvanor.api.search.ApiSearchService
import com.fenvanor.api.search.models.ClinicianSearchResults
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class FindMyDoctorViewModel : ViewModel() {

    //RetrofitInstance
    private var searchWebService : ApiSearchService = ApiSearchService.create()

    /**
     * Each is created on first access; the activity's listeners write these and searchClinicians
     * reads them.
     */
    val lastName by lazy { MutableLiveData<String>() }
    val firstName by lazy { MutableLiveData<String>() }
    val location by lazy { MutableLiveData<String>() }

    //do a short search in order to warmup the index
    fun warmup(){
        val call = searchWebService.searchClinicians(1, "warmup", "warmup", "")
        call.enqueue(object : Callback<ClinicianSearchResults?> {
            override
            fun onResponse(call: Call<ClinicianSearchResults?>, response: Response<ClinicianSearchResults?>) {
                val results = response.body()
                Timber.d(results.toString())
            }
            override
            fun onFailure(call: Call<ClinicianSearchResults?>, t: Throwable) {}
        })
    }

    fun searchClinicians(callback: Callback<ClinicianSearchResults?>) {
        // With all three fields empty nothing is enqueued and the callback is never invoked. Null
        // values are sent as empty strings.
        if (!lastName.value.isNullOrEmpty() ||
            !firstName.value.isNullOrEmpty() ||
            !location.value.isNullOrEmpty()) {
            val searchClinician = searchWebService.searchClinicians(
                1, lastName.value?:"", firstName.value?:"", location.value?:"")
            searchClinician.enqueue(callback)
        }
    }
}
