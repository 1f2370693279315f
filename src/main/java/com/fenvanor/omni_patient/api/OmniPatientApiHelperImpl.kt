/*
 * Wraps the Retrofit service so callers get parsed bodies. Each call awaits its request and
 * unwraps the body, which Retrofit leaves null on an unsuccessful response.
 */
package com.fenvanor.omni_patient.api

import com.fenvanor.omni_patient.api.remote.OmniPatientsApi
import com.fenvanor.omni_patient.data.Conditions
import com.fenvanor.omni_patient.data.Config
import com.fenvanor.omni_patient.data.PatientConditionsResponse

class OmniPatientApiHelperImpl(private val apiService: OmniPatientsApi) : OmniPatientApiHelper {
    override suspend fun getConditions(): Conditions {
        // A failed or empty response falls back to an empty Conditions list, so this method never
        // returns null.
        return apiService.getConditions().body() ?: Conditions(arrayListOf())
    }

    override suspend fun getConfig(userId: Int, apps: Int, isClin: Boolean): Config? {
        val clinical = if (isClin) 1 else 0
        return apiService.getConfig(userId, apps, clinical).body()
    }

    override suspend fun getPatientConditions(userId: Int): PatientConditionsResponse? {
        return apiService.getPatientConditions(userId).body()
    }
}
