package com.fenvanor.omni_patient.data

/**
 * Wraps the string the server gives under the JSON key "status" after an update.
 */
data class PatientConditionsStatusResponse(val status: String)
