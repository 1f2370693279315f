/*
 * Gson request payload carrying app_id, patient_id and an optional code that stays null unless
 * given.
 */
package com.fenvanor.validatedmeasures.models

import com.google.gson.annotations.SerializedName

data class VmResultRequestV1(

    @SerializedName("app_id")
    var appId: Integer,

    @SerializedName("patient_id")
    var patientId: Integer,

    @SerializedName("code")
    var code: String? = null
)
