/*
 * Gson model of a debug payload that combines flat string lists with two nested map objects.
 */
package com.fenvanor.omni_patient.data

import com.google.gson.annotations.SerializedName

data class Debug(
    @SerializedName("list_chart_id") val listChartId: ArrayList<String>,
    @SerializedName("map_apps") val mapApps: ArrayList<String>,
    @SerializedName("map_screens") val mapScreens: ArrayList<String>,
    @SerializedName("map_screen_sections") val mapScreenSections:  MapScreenSection,
    @SerializedName("map_section_components") val mapScreenComponents: MapSectionComponents
)
