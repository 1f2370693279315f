/*
 * Models a named group of questions that Gson parses from JSON and that Android passes between
 * components as a Parcelable. The parcel order is name, hideHeader, label, iconUrl, highScore,
 * colorCode, then the question list, and the reading constructor follows exactly that order.
 */
package com.fenvanor.validatedmeasures.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Section () : Parcelable{
    /**
     * Defaults to an empty string, but a null that was parcelled reads back as null.
     */
    @SerializedName("name") var name: String? = ""
    @SerializedName("label") var label: String? = ""
    @SerializedName("questions") var questions: MutableList<Question> = mutableListOf()
    @SerializedName("hide_header") var hideHeader: Boolean = false
    @SerializedName("icon_url") var iconUrl: String? = null
    @SerializedName("high_score") var highScore: String? = null
    @SerializedName("color_code") var colorCode: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        hideHeader = parcel.readByte() != 0.toByte()
        label = parcel.readString()
        iconUrl = parcel.readString()
        highScore = parcel.readString()
        colorCode = parcel.readString()
        // Fills the existing empty list in place, using Question's class loader to rebuild each
        // item through its CREATOR; the rebuilt questions come back without choices or answerJson.
        parcel.readList(questions,Question::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeByte(if (hideHeader) 1 else 0)
        parcel.writeString(label)
        parcel.writeString(iconUrl)
        parcel.writeString(highScore)
        parcel.writeString(colorCode)
        parcel.writeList(questions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return Section(parcel)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }


}
