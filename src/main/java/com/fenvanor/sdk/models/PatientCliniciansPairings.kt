/*
 * Gson model that splits a patient's clinicians into the paired_clinicians and unpaired_clinicians
 * lists.
 */
package com.fenvanor.sdk.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PatientCliniciansPairings(
        @Expose @SerializedName("paired_clinicians") var pairedClinicians: List<PatientClinician>,
        @Expose @SerializedName("unpaired_clinicians") var unpairedClinicians:
        List<UnpairedClinician>)
