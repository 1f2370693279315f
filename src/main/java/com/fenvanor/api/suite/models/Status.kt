/*
 * Holds the one non-null status string Moshi maps from JSON.
 */
package com.fenvanor.api.suite.models

import com.squareup.moshi.Json

data class Status(@Json(name = "status") var status: String)
