/*
 * Turns one JSON order object with snake_case keys into an Orders value and back, mapping twenty
 * keys to twenty properties. Ten integer properties share one Int adapter and nine string
 * properties share one String adapter, while "alert_choices" goes to the AlertChoice adapter.
 * fromJson collects each value into a nullable local while walking the object, skips keys it does
 * not know, and builds Orders only after endObject, failing on any absent or null key. toJson
 * writes every property back under its JSON key in one fixed order.
 */
package com.fenvanor.launchorder.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for [Orders].
 */
class OrdersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Orders>() {
  /**
   * Each name's position here is the index selectName returns, so inserting or reordering a name
   * shifts every branch number in fromJson. For example, "order_id" is 0 and "alert_choices" is
   * 19.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_id", "app_id",
      "is_clinician", "target_apps", "action", "action_trigger", "skip_condition", "vm_code",
      "url_link", "alert_type", "alert_title", "alert_message", "action_title", "start_date",
      "end_date", "action_metadata", "is_test", "campaign_id", "play_sound", "alert_choices")

  /**
   * Shared by all ten integer properties, from id through playSound. The "id" argument does not
   * tie it to that one property.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by all nine string properties, including the dates and metadata, which are kept as raw
   * strings with no parsing here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetApps")

  /**
   * The nested "alert_choices" object is read and written by whatever adapter this Moshi instance
   * provides for AlertChoice.
   */
  private val alertChoiceAdapter: JsonAdapter<AlertChoice> = moshi.adapter(AlertChoice::class.java,
      emptySet(), "alertChoices")

  override fun fromJson(reader: JsonReader): Orders {
    // Every local starts as null, so after the loop a null means the key never appeared. A key
    // that is present with a JSON null value throws inside the loop instead.
    var id: Int? = null
    var appId: Int? = null
    var isClinician: Int? = null
    var targetApps: String? = null
    var action: Int? = null
    var actionTrigger: Int? = null
    var skipCondition: Int? = null
    var vmCode: String? = null
    var urlLink: String? = null
    var alertType: Int? = null
    var alertTitle: String? = null
    var alertMessage: String? = null
    var actionTitle: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var actionMetadata: String? = null
    var isTest: Int? = null
    var campaign: Int? = null
    var playSound: Int? = null
    var alertChoices: AlertChoice? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order. A repeated key overwrites the earlier value, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        // The JSON key order_id fills the property id, and the error names both so it can be
        // traced from either side.
        0 -> id = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "order_id",
            reader)

        1 -> appId = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id",
            reader)

        2 -> isClinician = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClinician",
            "is_clinician", reader)

        3 -> targetApps = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetApps",
            "target_apps", reader)

        4 -> action =
            integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)

        5 -> actionTrigger = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionTrigger",
            "action_trigger", reader)

        6 -> skipCondition = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipCondition",
            "skip_condition", reader)

        7 -> vmCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vmCode", "vm_code",
            reader)

        8 -> urlLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlLink",
            "url_link", reader)

        9 -> alertType = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertType",
            "alert_type", reader)

        10 -> alertTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertTitle",
            "alert_title", reader)

        11 -> alertMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertMessage",
            "alert_message", reader)

        12 -> actionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionTitle",
            "action_title", reader)

        13 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "start_date", reader)

        14 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "end_date", reader)

        15 -> actionMetadata = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionMetadata",
            "action_metadata", reader)

        16 -> isTest =
            integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTest", "is_test", reader)

        // campaign_id fills the property campaign. This and order_id are the two keys whose
        // property name is not simply the camel-case form of the key.
        17 -> campaign = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaign",
            "campaign_id", reader)

        18 -> playSound = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playSound",
            "play_sound", reader)

        // The nested object is fully consumed by the AlertChoice adapter before the loop moves on
        // to the next key.
        19 -> alertChoices = alertChoiceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertChoices",
            "alert_choices", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All twenty properties are required, and the first absent one in this argument order throws.
    // For example, a body lacking both order_id and end_date reports id.
    return Orders(
        id = id ?: throw Util.missingProperty("id", "order_id", reader),
        appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
        isClinician = isClinician ?: throw Util.missingProperty("isClinician", "is_clinician",
            reader),
        targetApps = targetApps ?: throw Util.missingProperty("targetApps", "target_apps", reader),
        action = action ?: throw Util.missingProperty("action", "action", reader),
        actionTrigger = actionTrigger ?: throw Util.missingProperty("actionTrigger",
            "action_trigger", reader),
        skipCondition = skipCondition ?: throw Util.missingProperty("skipCondition",
            "skip_condition", reader),
        vmCode = vmCode ?: throw Util.missingProperty("vmCode", "vm_code", reader),
        urlLink = urlLink ?: throw Util.missingProperty("urlLink", "url_link", reader),
        alertType = alertType ?: throw Util.missingProperty("alertType", "alert_type", reader),
        alertTitle = alertTitle ?: throw Util.missingProperty("alertTitle", "alert_title", reader),
        alertMessage = alertMessage ?: throw Util.missingProperty("alertMessage", "alert_message",
            reader),
        actionTitle = actionTitle ?: throw Util.missingProperty("actionTitle", "action_title",
            reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
        actionMetadata = actionMetadata ?: throw Util.missingProperty("actionMetadata",
            "action_metadata", reader),
        isTest = isTest ?: throw Util.missingProperty("isTest", "is_test", reader),
        campaign = campaign ?: throw Util.missingProperty("campaign", "campaign_id", reader),
        playSound = playSound ?: throw Util.missingProperty("playSound", "play_sound", reader),
        alertChoices = alertChoices ?: throw Util.missingProperty("alertChoices", "alert_choices",
            reader)
    )
  }

  /**
   * Keys are written in the fixed order of the options list, whatever order they were read in. A
   * null Orders is rejected, so callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Orders?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    integerAdapter.toJson(writer, value.id)
    writer.name("app_id")
    integerAdapter.toJson(writer, value.appId)
    writer.name("is_clinician")
    integerAdapter.toJson(writer, value.isClinician)
    writer.name("target_apps")
    stringAdapter.toJson(writer, value.targetApps)
    writer.name("action")
    integerAdapter.toJson(writer, value.action)
    writer.name("action_trigger")
    integerAdapter.toJson(writer, value.actionTrigger)
    writer.name("skip_condition")
    integerAdapter.toJson(writer, value.skipCondition)
    writer.name("vm_code")
    stringAdapter.toJson(writer, value.vmCode)
    writer.name("url_link")
    stringAdapter.toJson(writer, value.urlLink)
    writer.name("alert_type")
    integerAdapter.toJson(writer, value.alertType)
    writer.name("alert_title")
    stringAdapter.toJson(writer, value.alertTitle)
    writer.name("alert_message")
    stringAdapter.toJson(writer, value.alertMessage)
    writer.name("action_title")
    stringAdapter.toJson(writer, value.actionTitle)
    writer.name("start_date")
    stringAdapter.toJson(writer, value.startDate)
    writer.name("end_date")
    stringAdapter.toJson(writer, value.endDate)
    writer.name("action_metadata")
    stringAdapter.toJson(writer, value.actionMetadata)
    writer.name("is_test")
    integerAdapter.toJson(writer, value.isTest)
    writer.name("campaign_id")
    integerAdapter.toJson(writer, value.campaign)
    writer.name("play_sound")
    integerAdapter.toJson(writer, value.playSound)
    writer.name("alert_choices")
    alertChoiceAdapter.toJson(writer, value.alertChoices)
    writer.endObject()
  }

  /**
   * 28 is the exact length of the result: 21 characters of prefix, 6 for Orders and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Orders").append(')')
  }
}
