/*
 * Maps an uploaded file's name, type, tmp_name, error and size fields, all non-null, with size
 * held as an Int.
 */
package com.fenvanor.api.suite.models

import com.squareup.moshi.Json

data class PatientAssetObjFilesData(
        @Json(name = "name") var name: String,
        @Json(name = "type") var type: String,
        @Json(name = "tmp_name") var tmpName: String,
        @Json(name = "error") var error: Int,
        @Json(name = "size") var size: Int
)
