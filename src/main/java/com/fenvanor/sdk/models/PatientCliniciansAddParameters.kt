/*
 * Gson request body for adding a clinician to a patient, with each property written under its
 * snake_case key.
 */
package com.fenvanor.sdk.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null Strings, so pid is sent as patient_id text even though it names an id.
 */
data class PatientCliniciansAddParameters(
    @Expose @SerializedName("patient_id") var pid: String,
    @Expose @SerializedName("pl_userid") var plUserId: String,
    @Expose @SerializedName("first_name") var firstName: String,
    @Expose @SerializedName("last_name") var lastName: String,
    @Expose @SerializedName("profession") var profession: String,
    @Expose @SerializedName("specialty") var specialty: String,
    @Expose @SerializedName("city") var city: String,
    @Expose @SerializedName("state") var state: String,
    @Expose @SerializedName("zip") var zip: String)
