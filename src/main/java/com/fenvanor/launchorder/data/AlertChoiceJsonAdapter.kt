/*
 * Converts between a JSON object holding one "choices" array and an AlertChoice, handing the array
 * to whatever adapter the given Moshi instance supplies for List<Choice>. Reading accepts keys in
 * any order, skips unknown keys and fails if "choices" is absent or null. Writing always emits
 * exactly that one key.
 */
package com.fenvanor.launchorder.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for [AlertChoice].
 */
class AlertChoiceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlertChoice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("choices")

  /**
   * The list adapter is resolved once, when this adapter is constructed. How each element is
   * handled depends on what that Moshi instance provides for Choice.
   */
  private val choicesAdapter: JsonAdapter<List<Choice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Choice::class.java),
      emptySet(), "choices")

  override fun fromJson(reader: JsonReader): AlertChoice {
    var choices: List<Choice>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> choices =
            choicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choices", "choices",
                reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so an object with no "choices" key fails once the
    // whole object has been consumed.
    return AlertChoice(
        choices = choices ?: throw Util.missingProperty("choices", "choices", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AlertChoice?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("choices")
    choicesAdapter.toJson(writer, value.choices)
    writer.endObject()
  }

  /**
   * 33 is the exact length of the result: 21 characters of prefix, 11 for AlertChoice and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AlertChoice").append(')')
  }
}
