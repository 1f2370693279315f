/*
 * Gson request payload that adds parent_id and parent_context; every field except appId has a
 * default, so callers must pass only appId.
 */
package com.fenvanor.validatedmeasures.models

import com.google.gson.annotations.SerializedName

data class VmResultRequestV2(

    @SerializedName("app_id")
    var appId: Integer,

    @SerializedName("patient_id")
    var patientId: Int = 0,

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("parent_id")
    var parentId: Int = 0,

    @SerializedName("parent_context")
    var parentContext: Int = 0
)
