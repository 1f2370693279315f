package com.fenvanor.sdk.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The body posted to patient_data_aux: the value's name with its text and int values.
 */
data class PatientDataAuxPost(
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("value_text") var valueText: String? = null,
    @Expose @SerializedName("value_int") var valueInt: Int? = null
)
