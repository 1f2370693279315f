/*
 * Holds a measure's metadata as Gson parses it from JSON; every field is private with no accessors
 * here, so Gson fills them by reflection.
 */
package com.fenvanor.validatedmeasures.models

import com.google.gson.annotations.SerializedName

class ValidatedMeasures {
    @SerializedName("code")
    private var code: String? = null
    @SerializedName("id")
    private var id: Int = 0
    @SerializedName("name")
    private var name: String? = null
    @SerializedName("high_score")
    private var highScore: Int = 0
    @SerializedName("validating_authority")
    private var validatingAuthority: String? = null
    @SerializedName("display_section_scores")
    private var displaySectionScores: Boolean = false
}
