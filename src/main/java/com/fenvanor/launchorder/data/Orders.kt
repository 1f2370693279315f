package com.fenvanor.launchorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a single launch order
 * @param id the launch order id
 * @param appId the application specific id number
 * @param isClinician a value indicating wether the order is meant for a clinician
 * @param targetApps the applications this order targets
 * @param action the action to perform, e.g. OPEN_URL or VM
 * @param actionTrigger the trigger that shows this order
 * @param skipCondition the condition under which the order is skipped
 * @param vmCode the validated measure code used by the VM actions
 * @param urlLink the url opened by the OPEN_URL action
 * @param alertType the type of the alert
 * @param alertTitle the alert title text
 * @param alertMessage the alert message text
 * @param actionTitle the action title text
 * @param startDate the date the order starts
 * @param endDate the date the order ends
 * @param actionMetadata extra data for the action
 * @param isTest a value indicating wether this is a test order
 * @param campaign the campaign this order belongs to
 * @param playSound a value indicating wether a sound is played when the alert is shown
 * @param alertChoices the choices (actions and titles) of the alert
 */
data class Orders(@Expose @SerializedName("order_id") val id: Int,
                  @Expose @SerializedName("app_id") val appId: Int,
                  @Expose @SerializedName("is_clinician") val isClinician: Int,
                  @Expose @SerializedName("target_apps") val targetApps: String,
                  @Expose val action: Int,
                  @Expose @SerializedName("action_trigger") val actionTrigger: Int,
                  @Expose @SerializedName("skip_condition") val skipCondition: Int,
                  @Expose @SerializedName("vm_code") val vmCode: String,
                  @Expose @SerializedName("url_link") val urlLink: String,
                  @Expose @SerializedName("alert_type") val alertType: Int,
                  @Expose @SerializedName("alert_title") val alertTitle: String,
                  @Expose @SerializedName("alert_message") val alertMessage: String,
                  @Expose @SerializedName("action_title") val actionTitle: String,
                  @Expose @SerializedName("start_date") val startDate: String,
                  @Expose @SerializedName("end_date") val endDate: String,
                  @Expose @SerializedName("action_metadata") val actionMetadata: String,
                  @Expose @SerializedName("is_test") val isTest: Int,
                  @Expose @SerializedName("campaign_id") val campaign: Int,
                  @Expose @SerializedName("play_sound") val playSound: Int,
                  @Expose @SerializedName("alert_choices") val alertChoices: AlertChoice
)
