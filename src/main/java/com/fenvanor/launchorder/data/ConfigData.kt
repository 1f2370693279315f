package com.fenvanor.launchorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents the application configuration data
 * @param welcomeShow an integer indicating wether the specific welcome message should be shown
 * @param welcomeMessage the welcome message associated with this application
 * @param welcomeButton the button text associated with this application
 * @param welcomeTitle the welcome title text
 * @param forcedTreatments a flag for forced treatments
 * @param drFinder determine if drFinder is used for this application
 * @param forcedCareteam a flag for a forced care team
 */
data class ConfigData(@Expose @SerializedName("welcome_show") val welcomeShow: Int,
                      @Expose @SerializedName("welcome_message") val welcomeMessage: String,
                      @Expose @SerializedName("welcome_button") val welcomeButton: String,
                      @Expose @SerializedName("welcome_title") val welcomeTitle: String,
                      @Expose @SerializedName("forced_treatments") val forcedTreatments: Int,
                      @Expose @SerializedName("dr_finder") val drFinder: Int,
                      @Expose @SerializedName("forced_careteam") val forcedCareteam: Int
)
