/*
 * Converts Features to and from a JSON object keyed by the snake_case names. fromJson reads the
 * object once, matching each key to an index in the options table and storing its value in a
 * nullable local. Only after the closing brace does it check that all eight fields were seen, and
 * then it builds Features. toJson writes the same eight keys in a fixed order. One String adapter
 * and one Int adapter, both taken from the Moshi instance at construction, serve every field.
 */
package com.fenvanor.api.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<Features>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so this order
     * and the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url","feature_url","name",
        "context","display_order","target_id","action_type","group_id")

    /**
     * The property name given here only labels Moshi's error messages; this one adapter is reused
     * for all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    /**
     * This one adapter serves all four integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "displayOrder")


    /**
     * Each local starts null so that absence can be told apart from a value. A JSON null throws at
     * once, while a key that never appears throws only after the whole object is read. If a key
     * repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Features {
        var imageUrl: String? = null
        var featureUrl: String? = null
        var name: String? = null
        var context: String? = null
        var displayOrder: Int? = null
        var targetId: Int? = null
        var actionType: Int? = null
        var groupId: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for a name not in the
            // table.
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                    "image_url", reader)
                1 -> featureUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureUrl",
                    "feature_url", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                3 -> context = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
                    "context", reader)
                4 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
                    "display_order", reader)
                5 -> targetId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetId",
                    "target_id", reader)
                6 -> actionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType",
                    "action_type", reader)
                7 -> groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
                    "group_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped after the name, including any nested object or array,
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // The presence checks below run in declaration order, so an object lacking both name and
        // group_id reports name.
        reader.endObject()

        if (imageUrl == null) {
            throw Util.missingProperty("imageUrl", "image_url", reader)
        }

        if (featureUrl == null) {
            throw Util.missingProperty("featureUrl", "feature_url", reader)
        }

        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }

        if (context == null) {
            throw Util.missingProperty("context", "context", reader)
        }

        if (displayOrder == null) {
            throw Util.missingProperty("displayOrder", "display_order", reader)
        }

        if (targetId == null) {
            throw Util.missingProperty("targetId", "target_id", reader)
        }

        if (actionType == null) {
            throw Util.missingProperty("actionType", "action_type", reader)
        }

        if (groupId == null) {
            throw Util.missingProperty("groupId", "group_id", reader)
        }

        // Smart casts from the checks above make every local non-null here.
        return Features(
            imageUrl = imageUrl,
            featureUrl = featureUrl,
            name = name,
            context = context,
            displayOrder = displayOrder,
            targetId = targetId,
            actionType = actionType,
            groupId = groupId
        )
    }

    /**
     * Key order in the output is fixed, whatever order the input had. A null value throws instead
     * of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Features?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)

        writer.name("feature_url")
        stringAdapter.toJson(writer, value_.featureUrl)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("context")
        stringAdapter.toJson(writer, value_.context)

        writer.name("display_order")
        intAdapter.toJson(writer, value_.displayOrder)

        writer.name("target_id")
        intAdapter.toJson(writer, value_.targetId)

        writer.name("action_type")
        intAdapter.toJson(writer, value_.actionType)

        writer.name("group_id")
        intAdapter.toJson(writer, value_.groupId)

        writer.endObject()
    }

    /**
     * The initial capacity of 30 equals the length of the resulting label, "GeneratedJsonAdapter("
     * at 21 characters plus "Features" at 8 plus ")" at 1.
     */
    override fun toString(): String =
        StringBuilder(30)
            .append("GeneratedJsonAdapter(").append("Features").append(')')
            .toString()
}
