/*
 * Holds the decoded body of a clinician search: paging limits and total row count alongside the
 * list of matching clinicians.
 */
package com.fenvanor.api.search.models

import com.squareup.moshi.Json

data class ClinicianSearchResults(

    @Json(name = "limit_cutoff") var limitCutoff: Int,
    @Json(name = "limit_style") var limitStyle: Int,
    @Json(name = "query_limit") var queryLimit: Int,
    @Json(name = "count_limit") var countLimit: Int,
    @Json(name = "total_rows") var totalRows: Int,
    @Json(name = "list_suggestions") var listSuggestions: MutableList<SearchClinician>

)
