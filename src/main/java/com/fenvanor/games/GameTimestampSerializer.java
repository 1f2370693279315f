/*
 * Converts Date values to and from the server's text form, which carries six fraction-of-second
 * digits. Serializing formats to millisecond precision and pads three zeros. Deserializing trims
 * the input to the pattern's length, dropping the extra digits before parsing. Both paths lock the
 * single formatter this instance owns, and text that will not parse is logged and yields null
 * instead of an exception.
 */
package com.fenvanor.games;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A custom serializer class to format the date
 *
 */
public class GameTimestampSerializer implements JsonSerializer<Date>, JsonDeserializer<Date> {

    private static final String TAG = GameTimestampSerializer.class.getSimpleName();
    /** Milliseconds; the server's six fraction digits are these and three more for microseconds. */
    public static final String DATE_TIME_MICO_SEC_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * Per instance, not static. SimpleDateFormat keeps mutable parse state, so every use below
     * synchronizes on it. It formats in the device's default time zone.
     */
    SimpleDateFormat DATE_TIME_MICRO_SEC_FORMATTER = new SimpleDateFormat(DATE_TIME_MICO_SEC_FORMAT);

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) throws JsonParseException {
        synchronized (DATE_TIME_MICRO_SEC_FORMATTER) {
            // Pads milliseconds out to six digits, for example a fraction of .123 is sent as
            // .123000.
            return new JsonPrimitive(DATE_TIME_MICRO_SEC_FORMATTER.format(date) + "000");
        }
    }

    @Override
    public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        String data = jsonElement.getAsString();
        Date date = null;

        try {
            synchronized (DATE_TIME_MICRO_SEC_FORMATTER) {
                // The pattern string is 23 characters, the same length as the text it matches.
                // Longer input such as a fraction of .123456 is cut to .123 before parsing, and
                // shorter input is parsed as is.
                date = DATE_TIME_MICRO_SEC_FORMATTER.parse(data.length() > DATE_TIME_MICO_SEC_FORMAT.length()
                        ? data.substring(0, DATE_TIME_MICO_SEC_FORMAT.length()) : data);
            }
        } catch (ParseException e) {
            // The exception is swallowed, so a bad string leaves date null and Gson stores null in
            // the field.
            Log.e(TAG, "Failed to deserialize date, format not supported, " + jsonElement.getAsString());
        }

        return date;
    }
}
