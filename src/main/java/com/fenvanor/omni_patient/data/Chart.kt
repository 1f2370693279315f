/*
 * Gson model for a chart. SerializedName maps the snake_case JSON keys, and emr_ready is read as
 * an Int.
 */
package com.fenvanor.omni_patient.data

import com.google.gson.annotations.SerializedName

data class Chart (
    @SerializedName("chart_id") val chartId: Int,
    @SerializedName("display_name") val displayName: String,
    val code: String,
    @SerializedName("emr_ready") val emrReady: Int
)
