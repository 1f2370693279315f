/*
 * Top-level Gson model pairing the debug and configuration sections, where Expose matters only if
 * Gson excludes unexposed fields.
 */
package com.fenvanor.omni_patient.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class Config(
    @Expose @SerializedName("debug") val debug: Debug,
    @Expose @SerializedName("configuration") val configuration: Configuration
)
