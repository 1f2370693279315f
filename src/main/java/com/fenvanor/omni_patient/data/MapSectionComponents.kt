/*
 * Holds the two string lists Gson reads from JSON keys "1" and "2".
 */
package com.fenvanor.omni_patient.data

import com.google.gson.annotations.SerializedName

data class MapSectionComponents(
    @SerializedName("1") val one: ArrayList<String>,
    @SerializedName("2") val two: ArrayList<String>,
)
