/*
 * Carries one answer record for Gson; every constructor parameter has a default, the JSON key rid
 * maps to resultsId, and answer_json stays an untyped JsonObject.
 */
package com.fenvanor.validatedmeasures.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class VmAnswer(@SerializedName("answer_id") var answerId:Int = 0,@SerializedName("answer") var answer:Int = 0,@SerializedName("answer_text") var answerText:String? = null,
                    @SerializedName("rid") var resultsId:Int = 0,@SerializedName("answer_json") var answerJson: JsonObject? = null,
                    @SerializedName("vm_apps_id") var vmAppsId:Int = 0,@SerializedName("choice_recid") var choiceRecId:Int = 0,@SerializedName("tag") var tag:String? = null)
