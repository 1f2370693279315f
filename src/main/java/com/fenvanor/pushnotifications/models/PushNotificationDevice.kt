/*
 * Device record used as the registration body and reply; each @Json annotation fixes the JSON key,
 * so renaming a property keeps the wire format.
 */
package com.fenvanor.pushnotifications.models

import com.squareup.moshi.Json

data class PushNotificationDevice(
    @Json(name = "fiid") var fiid: String,
    @Json(name = "pid") var pid: String,
    @Json(name = "target_id") var targetId: Int,
    @Json(name = "is_dev") var isDev: Boolean
)
