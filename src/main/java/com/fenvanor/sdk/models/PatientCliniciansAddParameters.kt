package com.fenvanor.sdk.models

import com.google.gson.annotations.SerializedName

/**
 * Gson sends each property under its snake_case key. Every field is a non-null String.
 */
data class PatientCliniciansAddParameters(
    @SerializedName("patient_id") var pid: String,
    @SerializedName("pl_userid") var plUserId: String,
    @SerializedName("first_name") var firstName: String,
    @SerializedName("last_name") var lastName: String,
    @SerializedName("profession") var profession: String,
    @SerializedName("specialty") var specialty: String,
    @SerializedName("city") var city: String,
    @SerializedName("state") var state: String,
    @SerializedName("zip") var zip: String)
