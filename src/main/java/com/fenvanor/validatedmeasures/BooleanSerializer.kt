/*
 * Gson adapter that writes Booleans as the numbers 1 and 0 and reads them back from either the
 * words true and false or a number.
 */
package com.fenvanor.validatedmeasures

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BooleanSerializer : JsonSerializer<Boolean>, JsonDeserializer<Boolean?> {
    override fun serialize(src: Boolean, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val value = if (src) 1 else 0
        return JsonPrimitive(value)
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Boolean? {
        // The words match in any case, so "TRUE" gives true. Anything else is read as an int: 1
        // gives true, and 0 or 2 give false. Non-numeric text such as "yes" makes asInt throw.
        return if (json.asString.equals("true", ignoreCase = true)) {
            true
        } else if (json.asString.equals("false", ignoreCase = true)) {
            false
        } else json.asInt == 1
    }
}
