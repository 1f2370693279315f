/*
 * Describes one result with its sections, texts and score settings, mapped from JSON by Gson and
 * passed between Android components as a Parcelable. Values are written starting with name and
 * ending with the sections list, so the Parcel constructor has to read them back in exactly that
 * sequence.
 */
package com.fenvanor.validatedmeasures.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class VmResult : Parcelable
{
    @SerializedName("sections")
    var sections: List<Section> = ArrayList()

    @SerializedName("name")
    var name: String? = null

    @SerializedName("result_id")
    var resultId: Int = 0

    @SerializedName("instructions")
    var instructions: String? = null

    @SerializedName("question")
    var question: String? = null

    @SerializedName("list_title")
    var listTitle: String? = null

    @SerializedName("high_score")
    var highScore: Int = 0

    @SerializedName("color_code")
    var colorCode: Int = 0

    @SerializedName("hide_score")
    var hideScore: Int = 0

    @SerializedName("days_between")
    var daysBetween: Int = 0

    @SerializedName("base_score")
    var baseScore: Int = 0

    @SerializedName("tag")
    var tag: String? = null

    @SerializedName("vm_apps_id")
    var vmAppsId: Int = 0

    // The companion named CREATOR becomes the static field Android uses to rebuild a VmResult from
    // a Parcel.
    companion object CREATOR : Parcelable.Creator<VmResult>
    {
        override fun createFromParcel(parcel: Parcel): VmResult
        {
            return VmResult(parcel)
        }

        override fun newArray(size: Int): Array<VmResult?>
        {
            return arrayOfNulls(size)
        }
    }

    constructor()

    // Delegating to this() first leaves sections holding the empty ArrayList from its initializer,
    // which the readList call below fills.
    protected constructor(parcel: Parcel) : this()
    {
        name = parcel.readString()
        resultId = parcel.readInt()
        instructions = parcel.readString()
        question = parcel.readString()
        listTitle = parcel.readString()
        highScore = parcel.readInt()
        colorCode = parcel.readInt()
        hideScore = parcel.readInt()
        daysBetween = parcel.readInt()
        baseScore = parcel.readInt()
        tag = parcel.readString()
        vmAppsId = parcel.readInt()
        // readList appends to the list it is given rather than replacing it, and uses the class
        // loader of Section to recreate each element; it must stay the last read because
        // writeToParcel writes the list last.
        parcel.readList(sections, Section::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(name)
        dest.writeInt(resultId)
        dest.writeString(instructions)
        dest.writeString(question)
        dest.writeString(listTitle)
        dest.writeInt(highScore)
        dest.writeInt(colorCode)
        dest.writeInt(hideScore)
        dest.writeInt(daysBetween)
        dest.writeInt(baseScore)
        dest.writeString(tag)
        dest.writeInt(vmAppsId)
        dest.writeList(sections)
    }

    override fun describeContents(): Int
    {
        return 0
    }
}
