/*
 * Gson model of one clinician link for a patient, read from snake_case JSON keys; it fills the
 * unpaired_clinicians list of PatientCliniciansPairings.
 */
package com.fenvanor.sdk.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The approvedAt and requestedAt timestamps are raw strings and may be null; requestedAt reads the
 * request_at key.
 */
data class UnpairedClinician (
    @Expose @SerializedName("id") var id: Int,
    @Expose @SerializedName("approved") var approved: Boolean,
    @Expose @SerializedName("approved_at") var approvedAt: String?,
    @Expose @SerializedName("can_clinician_read") var canClinicianRead: Boolean,
    @Expose @SerializedName("clinician_id") var clinicianId: Int,
    @Expose @SerializedName("patient_id") var patientId: Int,
    @Expose @SerializedName("request_at") var requestedAt: String?,
    @Expose @SerializedName("clinician_id_source") var clinicianIdSource: String,
    @Expose @SerializedName("clinician_name_denormalized") var clinicianNameDenormalized: String,
    @Expose @SerializedName("city") var city: String?,
    @Expose @SerializedName("state") var state: String?,
    @Expose @SerializedName("zip") var zip: String?,
    @Expose @SerializedName("specialty") var specialty: String?
)
