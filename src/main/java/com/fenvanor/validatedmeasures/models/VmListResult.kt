/*
 * Holds one entry of a result list as Gson reads it from JSON keys, with created parsed by
 * DateFormatSerializer. The same object is a Parcelable: writeToParcel flattens the eight fields
 * and the Parcel constructor rebuilds them, so both must keep the same field order and types, or
 * values would land in the wrong fields.
 */
package com.fenvanor.validatedmeasures.models

import android.os.Parcel
import android.os.Parcelable
import com.fenvanor.validatedmeasures.DateFormatSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date

class VmListResult : Parcelable
{
    @SerializedName("result_id")
    var resultId: Int = 0

    @SerializedName("score")
    var score: Int = 0

    @SerializedName("created")
    @JsonAdapter(DateFormatSerializer::class)
    var created: Date? = null

    @SerializedName("display_date")
    var displayDate: String? = null

    @SerializedName("completed")
    var completed: Int = 0

    @SerializedName("parent_id")
    var parentId: Int = 0

    @SerializedName("parent_context")
    var parentContext: Int = 0

    @SerializedName("archived")
    var archived: String? = null

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
    // rebuild instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<VmListResult>
    {
        override fun createFromParcel(parcel: Parcel): VmListResult
        {
            return VmListResult(parcel)
        }

        override fun newArray(size: Int): Array<VmListResult?>
        {
            return arrayOfNulls(size)
        }
    }

    constructor()

    protected constructor(parcel: Parcel)
    {
        resultId = parcel.readInt()
        score = parcel.readInt()
        // created was written with writeSerializable, so a missing date comes back as null and the
        // nullable cast accepts it without throwing.
        created = parcel.readSerializable() as Date?
        displayDate = parcel.readString()
        completed = parcel.readInt()
        parentId = parcel.readInt()
        parentContext = parcel.readInt()
        archived = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeInt(resultId)
        dest.writeInt(score)
        dest.writeSerializable(created)
        dest.writeString(displayDate)
        dest.writeInt(completed)
        dest.writeInt(parentId)
        dest.writeInt(parentContext)
        dest.writeString(archived)
    }

    override fun describeContents(): Int
    {
        return 0
    }
}
