/*
 * Holds one patient asset's status, id, url, caption and viewed value, mapped from JSON by Moshi
 * and passed as an Android Parcelable. The Parcel constructor must read fields in the order
 * writeToParcel writes them.
 */
package com.fenvanor.api.suite.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PatientMetaResponse (
    @Json(name = "status")
    var status : String?,
    @Json(name = "asset_id")
    var assetId : Int?,
    @Json(name = "url")
    var url : String?,
    @Json(name = "caption")
    var caption : String?,
    @Json(name = "viewed")
    var viewed : String?
) : Parcelable {
    /**
     * The no-argument form sets assetId to -1 and the strings to empty, but status to null.
     */
    constructor() : this(null, -1, "", "", "")

    constructor(parcel: Parcel) : this(

        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        // A null assetId is written as -1, so it reads back as -1, not null.
        parcel.writeInt(assetId ?: -1)
        parcel.writeString(url)
        parcel.writeString(caption)
        parcel.writeString(viewed)
    }

    companion object CREATOR : Parcelable.Creator<PatientMetaResponse> {
        override fun createFromParcel(parcel: Parcel): PatientMetaResponse {
            return PatientMetaResponse(parcel)
        }

        override fun newArray(size: Int): Array<PatientMetaResponse?> {
            return arrayOfNulls(size)
        }
    }

}
