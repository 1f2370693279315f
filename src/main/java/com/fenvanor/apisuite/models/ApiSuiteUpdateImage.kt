/*
 * Moshi maps owner and assetid to the JSON keys owner and asset_id.
 */
package com.fenvanor.apisuite.models

import com.squareup.moshi.Json

data class ApiSuiteUpdateImage (
    @Json(name = "owner")
    var owner: Int,
    @Json(name = "asset_id")
    var assetid: Int
)
