/*
 * Holds the featured-content response and lets it travel between Android components as a
 * Parcelable. The parcel constructor must read fields in the exact order writeToParcel writes
 * them.
 */
package com.fenvanor.api.patient.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedContent(
        val status: String,
        val message: String,
        @Json(name = "n_records") val nRecords: Int,
        @Json(name = "list_featured_content") val features: List<Features>,
        @Json(name = "app_id") val appId: Int
) : Parcelable {
    /**
     * Reads status, message, nRecords, features, appId in write order; a null string in the parcel
     * makes "!!" throw, while a null list becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.createTypedArrayList(Features) ?: ArrayList(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeInt(nRecords)
        parcel.writeTypedList(features)
        parcel.writeInt(appId)
    }

    override
    fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<FeaturedContent> {
        override fun createFromParcel(parcel: Parcel): FeaturedContent {
            return FeaturedContent(parcel)
        }

        override fun newArray(size: Int): Array<FeaturedContent?> {
            return arrayOfNulls(size)
        }
    }


}
