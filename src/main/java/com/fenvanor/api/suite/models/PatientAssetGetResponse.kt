/*
 * Holds a patient id, a nullable date, a range and the images listed under the key list_images.
 */
package com.fenvanor.api.suite.models

import com.squareup.moshi.Json
import java.util.Date

data class PatientAssetGetResponse(
        @Json(name = "patient_id") var patientId: Int,
        @Json(name = "date") var date: Date?,
        @Json(name = "range") var range: Int,
        @Json(name = "list_images") var images: List<ApiSuiteImage>
)
