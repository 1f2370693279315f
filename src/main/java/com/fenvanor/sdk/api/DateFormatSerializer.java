/*
 * Gson adapter that writes a Date as a UTC calendar date only, dropping the time. It reads a date
 * back by trying three UTC patterns in turn: date only, then the ISO form with a literal T and Z,
 * then date and time split by a space. Text that none of them accept is logged and yields null
 * rather than an exception.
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

public class DateFormatSerializer implements JsonSerializer<Date>, JsonDeserializer<Date> {

    private static final String TAG = DateFormatSerializer.class.getSimpleName();

    public static final String FULL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * The quoted 'Z' is matched as plain text, not as a zone, so the UTC zone set in the
     * constructor decides how the time is read.
     */
    SimpleDateFormat FULL_DATE_FORMATTER = new SimpleDateFormat(FULL_DATE_FORMAT);

    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    SimpleDateFormat DATE_TIME_FORMATTER = new SimpleDateFormat(DATE_TIME_FORMAT);

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat(DATE_FORMAT);

    public DateFormatSerializer(){
        FULL_DATE_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
        DATE_TIME_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
        DATE_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) throws JsonParseException {
        return new JsonPrimitive(DATE_FORMATTER.format(src));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Date date = null;

        String dateStr = json.getAsString();
        try {
            // DateFormat.parse(String) need not consume the whole text, so any string that starts
            // with a yyyy-MM-dd date matches here with its time cut off. The later patterns run
            // only when this one fails.
            date = DATE_FORMATTER.parse(dateStr);
        } catch (ParseException e) {
            try {
                date = FULL_DATE_FORMATTER.parse(dateStr);
            } catch (ParseException e2) {
                try {
                    date = DATE_TIME_FORMATTER.parse(dateStr);
                } catch (ParseException e3) {
                    Log.e(TAG, "Failed to deserialize date, format not supported, " + json.getAsString());
                }
            }
        }
        return date;
    }
}
