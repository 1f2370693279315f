/*
 * Groups asset files, asset request and status from one response; every field is nullable.
 */
package com.fenvanor.api.suite.models

import com.squareup.moshi.Json

data class PatientAssetsReturned(
    @Json(name = "obj_FILES")
    var objFiles : PatientAssetObjFiles?,
    @Json(name = "obj_REQUEST")
    var objRequest : PatientAssetObjRequest?,
    @Json(name = "status")
    var status : String?
)
