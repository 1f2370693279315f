/*
 * Describes one image by URL, date and caption, and can be decoded by Moshi or passed between
 * Android components as a Parcelable.
 */
package com.fenvanor.api.suite.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.Date

data class ApiSuiteImage(
        @Json(name = "url") var url: String?,
        @Json(name = "date") var date: Date?,
        @Json(name = "caption") var caption: String?
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them (string, serializable, string),
     * because a different order would swap or corrupt them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // Date is Serializable, and writeSerializable also accepts null.
        parcel.writeSerializable(date)
        parcel.writeString(caption)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object under the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ApiSuiteImage> {
        override fun createFromParcel(parcel: Parcel): ApiSuiteImage {
            return ApiSuiteImage(parcel)
        }

        override fun newArray(size: Int): Array<ApiSuiteImage?> {
            return arrayOfNulls(size)
        }
    }

}
