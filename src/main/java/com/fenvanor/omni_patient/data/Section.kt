package com.fenvanor.omni_patient.data

import com.google.gson.annotations.SerializedName

/**
 * A titled group of components on a screen. header_color must be a colour Color.parseColor reads,
 * and button_title "share" gives the header a share button.
 */
data class Section(
    @SerializedName("header_title") val headerTitle: String,
    @SerializedName("header_color") val headerColor: String,
    @SerializedName("button_title") val buttonTitle: String,
    val components: ArrayList<Component>,
)
