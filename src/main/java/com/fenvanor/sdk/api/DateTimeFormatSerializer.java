/*
 * Gson adapter that writes a Date as UTC "yyyy-MM-dd HH:mm:ss". It reads one back by trying that
 * same space-separated pattern, then the ISO form with a literal T and Z, then date only, all in
 * UTC. When every pattern fails, the text is logged and null is returned.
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
import java.util.TimeZone;

public class DateTimeFormatSerializer implements JsonSerializer<Date>, JsonDeserializer<Date> {

    private static final String TAG = DateTimeFormatSerializer.class.getSimpleName();

    public static final String FULL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    SimpleDateFormat FULL_DATE_FORMATTER = new SimpleDateFormat(FULL_DATE_FORMAT);

    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    SimpleDateFormat DATE_TIME_FORMATTER = new SimpleDateFormat(DATE_TIME_FORMAT);

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat(DATE_FORMAT);

    /**
     * Setting UTC on all three formatters keeps written and parsed values independent of the
     * device's default time zone.
     */
    public DateTimeFormatSerializer(){
        FULL_DATE_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
        DATE_TIME_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
        DATE_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) throws JsonParseException {
        return new JsonPrimitive(DATE_TIME_FORMATTER.format(src));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Date date = null;

        String dateStr = json.getAsString();
        try {
            // Trying the longest pattern first keeps the time part. A string with a T fails here
            // at the T and falls to the ISO pattern, while a date-only string is too short for the
            // first two and reaches DATE_FORMATTER.
            date = DATE_TIME_FORMATTER.parse(dateStr);
        } catch (ParseException e) {
            try {
                date = FULL_DATE_FORMATTER.parse(dateStr);
            } catch (ParseException e2) {
                try {
                    date = DATE_FORMATTER.parse(dateStr);
                } catch (ParseException e3) {
                    Log.e(TAG, "Failed to deserialize date, format not supported, " + json.getAsString());
                }
            }
        }
        return date;
    }
}
