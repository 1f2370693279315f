/*
 * Declares suspend calls for a patient's conditions, the condition catalogue and per-user
 * configuration, returning parsed bodies instead of raw responses.
 */
package com.fenvanor.omni_patient.api

import com.fenvanor.omni_patient.data.Conditions
import com.fenvanor.omni_patient.data.Config
import com.fenvanor.omni_patient.data.PatientConditionsResponse

interface OmniPatientApiHelper {
    suspend fun getPatientConditions(userId: Int) : PatientConditionsResponse?
    suspend fun getConditions() : Conditions
    suspend fun getConfig(user: Int, apps: Int, isClin: Boolean) : Config?
}
