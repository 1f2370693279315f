/*
 * Holds the five fields of an asset removal, each mapped by @Json to its snake_case JSON key.
 */
package com.fenvanor.api.suite.models

import com.squareup.moshi.Json

data class ApiSuiteDeleteImage(
        @Json(name = "owner") var owner: Int,
        @Json(name = "owner_id") var ownerId: Int,
        @Json(name = "pid") var pid: Int,
        @Json(name = "caption") var caption: String,
        @Json(name = "asset_id") var assetid: Int
)
