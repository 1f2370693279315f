/*
 * Holds one feature entry: image and link URLs, name, context text and four integers, each mapped
 * to its snake_case JSON key for Moshi and flattened into an Android Parcel. writeToParcel and the
 * Parcel constructor must use the same order, four strings then four ints, and CREATOR rebuilds
 * each instance through that constructor.
 */
package com.fenvanor.api.patient.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Features(
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "feature_url") val featureUrl: String,
    val name: String,
    val context: String,
    @Json(name = "display_order") val displayOrder: Int,
    @Json(name = "target_id") val targetId: Int,
    @Json(name = "action_type") val actionType: Int,
    @Json(name = "group_id") val groupId: Int
) : Parcelable {

    // Missing strings in the parcel fall back to empty text.
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * The write order must match the Parcel constructor exactly, since reads are positional;
     * swapping displayOrder and targetId here would silently exchange their values on the
     * receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(featureUrl)
        parcel.writeString(name)
        parcel.writeString(context)
        parcel.writeInt(displayOrder)
        parcel.writeInt(targetId)
        parcel.writeInt(actionType)
        parcel.writeInt(groupId)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Features> {
        override fun createFromParcel(parcel: Parcel): Features = Features(parcel)

        /**
         * Every slot starts null; the Parcelable machinery fills them afterwards.
         */
        override fun newArray(size: Int): Array<Features?> = arrayOfNulls(size)
    }
}
