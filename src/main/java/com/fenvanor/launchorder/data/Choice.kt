package com.fenvanor.launchorder.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * An action with its display title
 * @param action the integer display value, e.g. DONE = 2 or NO == 4
 * @param title display name for action, e.g. done, no
 */
data class Choice(@Expose val action: Int, @Expose val title: String) : Parcelable {

    // a missing title is read back as an empty string
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "")

    /**
     * Fields are written int first, then string, the same order the parcel constructor reads them.
     * Reordering either side corrupts unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(action)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Parcel can rebuild Choice, including inside AlertChoice's typed list.
     */
    companion object CREATOR : Parcelable.Creator<Choice> {
        override fun createFromParcel(parcel: Parcel): Choice {
            return Choice(parcel)
        }

        override fun newArray(size: Int): Array<Choice?> {
            return arrayOfNulls(size)
        }
    }
}
