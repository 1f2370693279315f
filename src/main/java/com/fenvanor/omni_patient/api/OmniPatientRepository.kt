/*
 * Contract for fetching configuration and patient conditions as raw Retrofit responses, so callers
 * handle status codes and errors themselves.
 */
package com.fenvanor.omni_patient.api

import com.fenvanor.omni_patient.data.Config
import com.fenvanor.omni_patient.data.PatientConditionsResponse
import retrofit2.Response

@Suppress("unused")
interface OmniPatientRepository {
    //Configuration
    suspend fun getConfig(userId: Int, isClin: Boolean = false) : Response<Config>

    //Patient Related
    suspend fun getPatientConditions(userId: Int) : Response<PatientConditionsResponse>
}
