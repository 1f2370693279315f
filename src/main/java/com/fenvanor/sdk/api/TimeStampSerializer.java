/*
 * Converts Date values for Gson using a single millisecond timestamp pattern in both directions,
 * so values it writes parse back unchanged. Input in any other shape is logged and becomes null.
 */
package com.fenvanor.sdk.api;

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

public class TimeStampSerializer implements JsonSerializer<Date>, JsonDeserializer<Date>
{
    private static final String TAG = "FullDateFormatSerializer";

    // e.g. 2020-05-11 15:19:00.195
    public static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * SSS holds milliseconds, so writing always yields three fraction digits, such as ".195".
     */
    SimpleDateFormat TIMESTAMP_FORMATTER = new SimpleDateFormat(TIMESTAMP_FORMAT);

    public TimeStampSerializer()
    {
    }

    @Override
    public JsonElement serialize(Date src, Type type, JsonSerializationContext context) throws JsonParseException
    {
        return new JsonPrimitive( TIMESTAMP_FORMATTER.format(src) );
    }

    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
    {
        String text = json.getAsString();

        try
        {
            // Text without a fraction, such as "2020-05-11 15:19:00", runs out before the dot and
            // fails. There is no fallback pattern here.
            Date date = TIMESTAMP_FORMATTER.parse(text);
            return date;
        }
        catch (ParseException e)
        {
            Log.e(TAG, "Failed to deserialize date, format not supported, "+json.getAsString());
        }

        // A failed parse yields null rather than an exception.
        return null;
    }
}
