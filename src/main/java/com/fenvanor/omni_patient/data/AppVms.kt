/*
 * Gson model that reads the hyphenated JSON keys doc-pre and doc-post, plus feedback, as strings.
 */
package com.fenvanor.omni_patient.data

import com.google.gson.annotations.SerializedName

data class AppVms (
    @SerializedName("doc-pre") val docPre: String,
    @SerializedName("doc-post") val docPost: String,
    val feedback: String
)
