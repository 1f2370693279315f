package com.fenvanor.launchorder.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * Represents a collection of actions to pass with the item
 * @param choices collection of alert choices (actions and title)
 */
data class AlertChoice(@Expose val choices: List<Choice>) : Parcelable {

    // a missing list is read back as an empty one
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(Choice.CREATOR) ?: ArrayList())

    /**
     * Must mirror the constructor's createTypedArrayList(Choice.CREATOR) read, and item order is
     * preserved.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(choices)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Android to find this parcel creator.
     */
    companion object CREATOR : Parcelable.Creator<AlertChoice> {
        override fun createFromParcel(parcel: Parcel): AlertChoice {
            return AlertChoice(parcel)
        }

        override fun newArray(size: Int): Array<AlertChoice?> {
            return arrayOfNulls(size)
        }
    }
}
