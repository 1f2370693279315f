/*
 * Models one survey question that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. The parcel constructor and writeToParcel must handle the same fields
 * in the same order, because a Parcel is read back in sequence with no field names. Adding a field
 * therefore means adding it at the same position in both methods. The nested QuestionType enum
 * turns the raw type integer into a named kind. The CREATOR companion is the factory Android uses
 * to rebuild instances from a parcel.
 */
package com.fenvanor.validatedmeasures.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Question () : Parcelable {

    @SerializedName("answer_id") var answerId: Int = 0
    @SerializedName("value") var value: String? = null
    @SerializedName("text") var text: String? = null
    /**
     * Raw type code, to be decoded with QuestionType.getType, which maps unknown codes to YES_NO.
     */
    @SerializedName("type") var type: Int = 0
    @SerializedName("segments") var segments: String? = null
    @SerializedName("question") var question: String? = null
    @SerializedName("min_value") var minValue: Int = 0
    @SerializedName("max_value") var maxValue: Int = 0
    @SerializedName("low_label") var lowLabel: String? = null
    @SerializedName("high_label") var highLabel: String? = null
    @SerializedName("units_label") var unitsLabel: String? = null
    @SerializedName("required") var isRequired: Boolean = false
    @SerializedName("reverse_score") var isReverseScore: Boolean = false
    @SerializedName("non_scoring") var isNonScoring: Boolean = false
    @SerializedName("choices") var choices: ArrayList<Choice> = arrayListOf()
    @SerializedName("color_code") var colorCode: Int = 0

    @SerializedName("answer_json") var answerJson: ArrayList<Boolean>? = null

    // choices and answerJson are not part of the parcel
    constructor(parcel: Parcel) : this() {
        answerId = parcel.readInt()
        value = parcel.readString()
        text = parcel.readString()
        type = parcel.readInt()
        segments = parcel.readString()
        question = parcel.readString()
        minValue = parcel.readInt()
        maxValue = parcel.readInt()
        lowLabel = parcel.readString()
        highLabel = parcel.readString()
        unitsLabel = parcel.readString()
        // Each boolean travels as one byte: writeToParcel writes 1 or 0, and any nonzero byte
        // reads back as true.
        isRequired = parcel.readByte() != 0.toByte()
        isReverseScore = parcel.readByte() != 0.toByte()
        isNonScoring = parcel.readByte() != 0.toByte()
        colorCode = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(answerId)
        parcel.writeString(value)
        parcel.writeString(text)
        parcel.writeInt(type)
        parcel.writeString(segments)
        parcel.writeString(question)
        parcel.writeInt(minValue)
        parcel.writeInt(maxValue)
        parcel.writeString(lowLabel)
        parcel.writeString(highLabel)
        parcel.writeString(unitsLabel)
        parcel.writeByte(if (isRequired) 1 else 0)
        parcel.writeByte(if (isReverseScore) 1 else 0)
        parcel.writeByte(if (isNonScoring) 1 else 0)
        parcel.writeInt(colorCode)
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The codes are not contiguous: 9 has no entry, and PLAIN_TEXT is 100 while GRID_HEADER is 11,
     * so declaration order does not match code order.
     */
    enum class QuestionType(var value: Int) {

        MULTIPLE_CHOICE(0),
        YES_NO(1),
        SLIDER(2),
        TEXT_ENTRY(3),
        NUMERICAL_ENTRY(4),
        LIST_PICKER(5),
        MULTIPLE_PICKER(6),
        MENU_PICKER(7),
        DATE_PICKER(8),
        BUTTON_SEQUE(10),
        PLAIN_TEXT( 100 ),
        GRID_HEADER(11);

        companion object {
            @JvmStatic
            fun getType(value:Int) : QuestionType {
                // Unlisted codes, for example 9 or -1, fall through to YES_NO instead of throwing,
                // so a bad type code is quietly treated as a yes/no question.
                return when(value){
                    0 -> MULTIPLE_CHOICE
                    1 -> YES_NO
                    2 -> SLIDER
                    3 -> TEXT_ENTRY
                    4 -> NUMERICAL_ENTRY
                    5 -> LIST_PICKER
                    6 -> MULTIPLE_PICKER
                    7 -> MENU_PICKER
                    8 -> DATE_PICKER
                    10 -> BUTTON_SEQUE
                    100 -> PLAIN_TEXT
                    11 -> GRID_HEADER
                    else -> YES_NO
                }
            }
        }
    }

    /**
     * Being named CREATOR makes Java see a static Question.CREATOR field, which the Parcelable
     * mechanism requires for unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }


}
