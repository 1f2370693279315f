/*
 * One answer option parsed by Gson from snake_case JSON keys: display text, order, record id and
 * numeric value.
 */
package com.fenvanor.validatedmeasures.models

import com.google.gson.annotations.SerializedName

data class Choice (
    @SerializedName("choice_order") var choiceOrder: Int,
    @SerializedName("choice_recid") var choiceRecId: Int,
    @SerializedName("choice_text") var choiceText: String,
    @SerializedName("choice_value") var choiceValue: Int
)
