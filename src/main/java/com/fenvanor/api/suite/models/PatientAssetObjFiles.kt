/*
 * Wraps a single file descriptor under the JSON key data.
 */
package com.fenvanor.api.suite.models

import com.squareup.moshi.Json

data class PatientAssetObjFiles(
        @Json(name = "data") var data: PatientAssetObjFilesData
)
