package com.fenvanor.launchorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents the reply to a launch order post
 * @param orderId The launch_order order id,
 * @param userId The unique user identifier
 * @param appId The unique application identifier
 * @param participationLevel The participation level of the user
 * @param status The response status
 */
data class LaunchOrderResponse(@Expose @SerializedName("order_id") val orderId: Int,
                               @Expose @SerializedName("user_id") val userId: Int,
                               @Expose @SerializedName("app_id") val appId: Int,
                               @Expose @SerializedName("participation_level") val participationLevel: Int,
                               @Expose val status: String
)
