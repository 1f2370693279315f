/*
 * Gson model that reads the string at JSON key charts_base into chartsBase.
 */
package com.fenvanor.omni_patient.data

import com.google.gson.annotations.SerializedName

data class BaseUrls (
    @SerializedName("charts_base") val chartsBase: String
)
