/*
 * Gson adapter that writes a Boolean as the number 1 or 0 and reads it back from either a
 * true/false string or a number.
 */
package com.fenvanor.sdk.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanSerializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean value, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(value ? 1 : 0);
    }

    @Override
    public Boolean deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Text equal to true or false in any case goes through parseBoolean, so "TRUE" gives true.
        // Anything else is read as an int where only 1 is true, so 0 and 2 both give false.
        return element.getAsString().equalsIgnoreCase("true") || element.getAsString().equalsIgnoreCase("false")
                ? Boolean.parseBoolean(element.getAsString())
                : element.getAsInt() == 1;
    }
}
