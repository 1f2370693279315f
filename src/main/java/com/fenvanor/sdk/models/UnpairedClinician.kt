package com.fenvanor.sdk.models

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields may come back as JSON null. requestedAt is read from key request_at, and the
 * timestamps stay as unparsed strings.
 */
data class UnpairedClinician (
    @SerializedName("id") var id: Int,
    @SerializedName("approved") var approved: Boolean,
    @SerializedName("approved_at") var approvedAt: String?,
    @SerializedName("can_clinician_read") var canClinicianRead: Boolean,
    @SerializedName("clinician_id") var clinicianId: Int,
    @SerializedName("patient_id") var patientId: Boolean,
    @SerializedName("request_at") var requestedAt: String?,
    @SerializedName("clinician_id_source") var clinicianIdSource: String,
    @SerializedName("clinician_name_denormalized") var clinicianNameDenormalized: String,
    @SerializedName("city") var city: String?,
    @SerializedName("state") var state: String?,
    @SerializedName("zip") var zip: String?,
    @SerializedName("specialty") var specialty: String?
)
