/*
 * Describes one clinician match from the search endpoint, with each JSON field name mapped onto a
 * Kotlin property.
 */
package com.fenvanor.api.search.models

import com.squareup.moshi.Json

/**
 * Through Moshi's Kotlin adapter, id is the only required field: a missing or null id fails
 * decoding, while any other absent field becomes null.
 */
data class SearchClinician(

        @Json(name = "id") val id: String,
        @Json(name = "last") var lastName: String?,
        @Json(name = "first") var firstName: String?,
        @Json(name = "middle") var middleName: String?,
        @Json(name = "speciality") var specialty: String?,
        @Json(name = "profession") var profession: String?,
        @Json(name = "npi_number") var npiNumber: String?,
        @Json(name = "organization") var organization: String?,
        @Json(name = "zip") var zipCode: String?,
        @Json(name = "city") var city: String?,
        @Json(name = "state") var state: String?,
        @Json(name = "address_1") var addressOne: String?,
        @Json(name = "address_2") var addressTwo: String?
)
