/*
 * Converts FeaturedContent to and from JSON with the same five keys as the data class's @Json
 * names. fromJson reads keys in any order into nullable locals, skipping unknown ones, then builds
 * the object only if every key was present and non-null. toJson writes all five keys in a fixed
 * order. The options list and the when branches share index positions, so they must change
 * together.
 */
package com.fenvanor.api.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeaturedContentJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedContent>() {
    /**
     * Indices 0 to 4 here map to the when branches in fromJson; reordering names without the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("status", "message", "n_records", "list_featured_content", "app_id")
    /**
     * One String adapter serves both status and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "status")
    /**
     * Shared by nRecords and appId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "nRecords")
    private val listOfFeaturesAdapter: JsonAdapter<List<Features>> = moshi.adapter(Types.newParameterizedType(List::class.java, Features::class.java),
            emptySet(), "features")

    override fun toString(): String {
        // Capacity 37 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 15 for
        // the class name and 1 for ")".
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("FeaturedContent").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): FeaturedContent {
        // Each local stays null until its key is read, so null after the loop means the key was
        // absent.
        var status: String? = null
        var message: String? = null
        var nRecords: Int? = null
        var features: List<Features>? = null
        var appId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for any other name.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; if a key repeats, the later value overwrites
                // the earlier one.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                2 -> nRecords = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nRecords",
                        "n_records", reader)
                3 -> features = listOfFeaturesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
                        "list_featured_content", reader)
                4 -> appId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                        "app_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys such as "extra": {...} are discarded whole, nested values
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty naming both the Kotlin property and its JSON key,
        // e.g. "nRecords" and "n_records".
        return FeaturedContent(
                status ?: throw Util.missingProperty("status", "status", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                nRecords ?: throw Util.missingProperty("nRecords", "n_records", reader),
                features ?: throw Util.missingProperty("features", "list_featured_content", reader),
                appId ?: throw Util.missingProperty("appId", "app_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeaturedContent?) {
        if (value_ == null) {
            // This adapter writes only non-null values; nullSafe() wraps it to emit JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every field each time, so the output always has exactly these five keys in this
        // order.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("n_records")
        intAdapter.toJson(writer, value_.nRecords)
        writer.name("list_featured_content")
        listOfFeaturesAdapter.toJson(writer, value_.features)
        writer.name("app_id")
        intAdapter.toJson(writer, value_.appId)
        writer.endObject()
    }
}
