/*
 * Injectable repository that passes each request straight to the Retrofit service and returns its
 * Response unchanged, so callers must check for success.
 */
package com.fenvanor.omni_patient.api

import com.fenvanor.omni_patient.api.remote.OmniPatientsApi
import com.fenvanor.omni_patient.data.Config
import com.fenvanor.omni_patient.data.PatientConditionsResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class OmniPatientRepositoryImpl @Inject constructor(
    val api : OmniPatientsApi
) : OmniPatientRepository {

    var ioDispatcher : CoroutineDispatcher = Dispatchers.IO

    /*
        Configuration Related Requests
     */
    //region Configuration Related Requests
    override suspend fun getConfig(userId : Int, isClin : Boolean) : Response<Config> {
        // The apps argument is fixed at 1 here, and the flag is sent as 1 for clinical and 0
        // otherwise. For example, isClin=false sends (userId, 1, 0).
        return api.getConfig(userId, 1, if (isClin) 1 else 0)
    }
    //endregion

    /*
        Patient Related Requests
     */
    //region Patient Related Requests
    override suspend fun getPatientConditions(userId: Int) : Response<PatientConditionsResponse> {
        return api.getPatientConditions(userId)
    }
    //endregion


}
