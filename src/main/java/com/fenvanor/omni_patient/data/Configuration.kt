/*
 * Gathers the configuration section for Gson, reading the limit from the uppercase CONDITIONS_MAX
 * key and the screens and charts lists alongside the nested app, contact and URL models.
 */
package com.fenvanor.omni_patient.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Suppress("unused")
data class Configuration(
    val user: Int,
    val apps: String,
    @SerializedName("CONDITIONS_MAX") val conditionsMax: Int,
    val screens: ArrayList<Screen>,
    val charts: ArrayList<Chart>,
    @SerializedName("app_vms") val appVms: AppVms,
    @SerializedName("contact_info") val contactInfo: ContactInformation,
    @SerializedName("base_urls") val baseUrls: BaseUrls
)
