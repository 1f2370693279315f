/*
 * Gson model of contact and help details, where each SerializedName annotation maps a snake_case
 * JSON key onto a camelCase property.
 */
package com.fenvanor.omni_patient.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String, but Gson fills fields reflectively, so a missing JSON key
 * can still leave null.
 */
data class ContactInformation(
    @SerializedName("phone_help") val phoneHelp: String,
    @SerializedName("mail_addr1") val mailAddress1: String,
    @SerializedName("mail_addr2") val mailAddress2: String,
    @SerializedName("mail_addr3") val mailAddress3: String,
    @SerializedName("mail_addr4") val mailAddress4: String,
    @SerializedName("email_support") val emailSupport: String,
    @SerializedName("web_home") val webHome: String,
    @SerializedName("web_help") val webHelp: String,
    @SerializedName("web_faq") val webFaq: String,
    @SerializedName("web_instrux") val webInstructions: String,
)
