package com.fenvanor.omni_patient.data

import com.google.gson.annotations.SerializedName

/**
 * The conditions (apps) of patient p, in the form the POST sends as apps_before and apps_after.
 */
data class PatientConditionsResponse(
    @SerializedName("p") val patientId: Int,
    val apps: String
)
