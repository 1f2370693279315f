/*
 * Holds a patient asset request for Moshi, each JSON key bound to a non-null String property.
 */
package com.fenvanor.api.suite.models

import com.squareup.moshi.Json

data class PatientAssetObjRequest(
    @Json(name = "url")
    var url : String,
    @Json(name = "owner")
    var owner : String,
    @Json(name = "owner_id")
    var ownerId : String,
    @Json(name = "pid")
    var pid : String,
    @Json(name = "caption")
    var caption : String
)
