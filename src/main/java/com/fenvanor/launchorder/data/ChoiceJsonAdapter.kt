/*
 * Maps a JSON object with an integer "action" and a string "title" to a Choice and back, using
 * Moshi's Int and String adapters for the two values. fromJson walks the keys in any order, skips
 * unknown ones and builds the Choice only after the object closes. toJson always writes action
 * first, then title.
 */
package com.fenvanor.launchorder.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for [Choice].
 */
class ChoiceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Choice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "title")

  private val actionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "action")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): Choice {
    var action: Int? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for "action", 1 for "title") or -1 for
      // any other key. A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)

        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required. An absent key throws here, while an explicit JSON null has already
    // thrown inside the loop.
    return Choice(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Choice?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * 28 is the exact output length: 21 for the prefix, 6 for Choice and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Choice").append(')')
  }
}
