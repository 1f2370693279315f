/*
 * Wraps the list of VmListResult entries with shared instructions and a hide_score value, as Gson
 * maps them from JSON and as a Parcelable. The list goes into the Parcel first, each entry through
 * its own writeToParcel.
 */
package com.fenvanor.validatedmeasures.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class VmResults : Parcelable
{
    @SerializedName("list_vm_results")
    val listVmResults: List<VmListResult> = ArrayList()

    @SerializedName("instructions")
    var instructions: String? = null

    @SerializedName("hide_score")
    var hideScore: Int = 0

    constructor()

    protected constructor(parcel: Parcel) : this()
    {
        // listVmResults is a val, so readList appends into the empty ArrayList set at construction
        // instead of reassigning it.
        parcel.readList(listVmResults, VmListResult::class.java.classLoader)
        instructions = parcel.readString()
        hideScore = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeList(listVmResults)
        dest.writeString(instructions)
        dest.writeInt(hideScore)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VmResults>
    {
        override fun createFromParcel(parcel: Parcel): VmResults
        {
            return VmResults(parcel)
        }

        override fun newArray(size: Int): Array<VmResults?>
        {
            return arrayOfNulls(size)
        }
    }
}
