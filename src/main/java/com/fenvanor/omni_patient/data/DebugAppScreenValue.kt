/*
 * Gson model of one app screen's debug configuration and its sections.
 */
package com.fenvanor.omni_patient.data

import com.google.gson.annotations.SerializedName

data class DebugAppScreenValue(
    @SerializedName("app_id") val appId: Int,
    @SerializedName("screen_id") val screenId: Int,
    val inactive: Int,
    @SerializedName("config_id") val configId: Int,
    val screen: String,
    val title: String,
    val sections: ArrayList<Section>,
)
