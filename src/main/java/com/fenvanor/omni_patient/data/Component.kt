/*
 * Holds one component record as Gson fills it, mapping snake_case JSON keys onto camelCase
 * properties, while unannotated fields match their JSON key by name.
 */
package com.fenvanor.omni_patient.data

import com.google.gson.annotations.SerializedName

/**
 * The fields optional, inactive and badge are read as JSON integers rather than booleans, and
 * renaming any property leaves its SerializedName key in charge.
 */
data class Component(
    @SerializedName("section_id") val sectionId: Int,
    @SerializedName("display_order") val displayOrder: Int,
    val size: Int,
    val type: Int,
    val name: String,
    @SerializedName("content_url") val contentUrl: String,
    @SerializedName("component_id") val componentId: Int,
    @SerializedName("vm_code") val vmCode: String,
    @SerializedName("shows_list") val showsList: String,
    val context: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("icon_name") val iconName: String,
    @SerializedName("target_user") val targetUser: Int,
    val optional: Int,
    @SerializedName("app_id") val appId: Int,
    val inactive: Int,
    val badge: Int,
)
