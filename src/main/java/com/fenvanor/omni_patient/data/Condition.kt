/*
 * Models a condition read by Gson together with its category details, with a shorter constructor
 * for building one without a category.
 */
package com.fenvanor.omni_patient.data

import com.google.gson.annotations.SerializedName

data class Condition(
    @SerializedName("app_id") val appId: Int,
    val name: String,
    val description: String,
    val acronym: String,
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("category_description") val categoryDescription: String,
    @SerializedName("category_color") val categoryColor: String
) {
    /**
     * Sets categoryId to -1 and the category texts to empty strings, and takes acronym before
     * description, the reverse of the primary order.
     */
    constructor(
        appId: Int,
        name: String,
        acronym: String,
        description: String,
        url: String
    ) : this(appId, name, description, acronym, -1, url, "", "", "")
}
