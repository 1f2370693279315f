package com.fenvanor.sdk.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A named auxiliary value of a patient, as patient_data_aux returns it. A key missing from the
 * reply leaves its property null.
 */
data class PatientDataAux(
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("value_text") var valueText: String? = null,
    @Expose @SerializedName("value_int") var valueInt: Int? = null
)
