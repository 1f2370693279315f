/*
 * Converts Date values for Gson asymmetrically: it always writes the full
 * "yyyy-MM-dd'T'HH:mm:ss'Z'" pattern but reads only the date-only pattern. Text that fails to
 * parse is logged and becomes null.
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

public class PALogLogOnSerializer implements JsonSerializer<Date>, JsonDeserializer<Date>
{
    private static final String TAG = "FullDateFormatSerializer";

    public static final String FULL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"; // 2002-04-04T00:00:00Z

    public static final String DATE_FORMAT = "yyyy-MM-dd"; // 2002-04-04

    /**
     * The date-only formatter is the only one used for reading; the full formatter is used only
     * for writing.
     */
    SimpleDateFormat FULL_DATE_FORMATTER = new SimpleDateFormat(FULL_DATE_FORMAT);

    SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat(DATE_FORMAT);

    public PALogLogOnSerializer()
    {
    }

    @Override
    public JsonElement serialize(Date src, Type type, JsonSerializationContext context) throws JsonParseException
    {
        return new JsonPrimitive(FULL_DATE_FORMATTER.format(src));
    }

    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
    {
        String text = json.getAsString();

            // DateFormat.parse(String) ignores trailing text, so "2002-04-04T10:20:30Z" reads back
            // as midnight of 2002-04-04. A value this adapter writes therefore loses its time of
            // day on the way back in.
            try
            {
                Date date  = DATE_FORMATTER.parse(text);
                return date;
            }
            catch (ParseException eDATE)
            {
                Log.e(TAG, "Failed to deserialize date, format not supported, "+json.getAsString());
            }

        // Reached only when even the date prefix cannot be parsed.
        return null;
    }
}
