/*
 * Converts Date values for Gson using a six-digit fraction on the wire, even though Date holds
 * only milliseconds. Writing appends three zeros to a millisecond value. Reading first cuts the
 * fraction back to three digits, then falls back to a plain date-time pattern and finally to the
 * full "T…Z" pattern, returning null after logging if none fits.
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

public class UserProfileLoginTimeStampSerializer implements JsonSerializer<Date>, JsonDeserializer<Date>
{
	private static final String TAG = "UserProfileLoginTimeStampSerializer";

	public static final String DATE_TIME_MICO_SEC_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSS"; // 2017-04-21 10:13:50.951690
	public static final String FULL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"; // 2002-04-04T00:00:00Z
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"; // 2002-04-04 00:00:00

	SimpleDateFormat DATE_TIME_MICRO_SEC_FORMATTER = new SimpleDateFormat(DATE_TIME_MICO_SEC_FORMAT);
	SimpleDateFormat DATE_TIME_FORMATTER = new SimpleDateFormat(DATE_TIME_FORMAT);
	SimpleDateFormat FULL_DATE_FORMATTER = new SimpleDateFormat(FULL_DATE_FORMAT);
	/**
	 * Used only for writing; the six-digit pattern above is used only for reading.
	 */
	SimpleDateFormat DATE_TIME_MILLI_SEC_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	/**
	 * Keeps at most three digits after the last dot. For "2017-04-21 10:13:50.951690" the dot is
	 * at index 19 and the length is 26; since 26 - 19 = 7 > 4, the result is the first 23
	 * characters, "2017-04-21 10:13:50.951". Text with no dot, or with three or fewer fraction
	 * digits, is returned unchanged.
	 */
	private static String toMilliFraction(String s)
	{
		int dot = s.lastIndexOf('.');
		return (dot >= 0 && s.length() - dot > 4) ? s.substring(0, dot + 4) : s;
	}
	
	public UserProfileLoginTimeStampSerializer()
	{
	}

	@Override
	public JsonElement serialize(Date src, Type type, JsonSerializationContext context) throws JsonParseException
	{
		// The three zeros pad milliseconds to six digits; for example ".951" becomes ".951000",
		// which toMilliFraction trims back on reading.
		return new JsonPrimitive( DATE_TIME_MILLI_SEC_FORMATTER.format(src) + "000" );
	}

	@Override
	public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws  JsonParseException
    {
        String text = json.getAsString();
        try
        {
            // The trim is needed because the lenient parser would read "951690" as 951690
            // milliseconds, adding about 15 minutes 51.69 seconds. After trimming, "951" is read
            // as 951 milliseconds.
            Date date = DATE_TIME_MICRO_SEC_FORMATTER.parse(toMilliFraction(text));
            return date;
        }
        catch (ParseException eTimeStamp)
            {
            try
                {
                // Reached for text without a fraction, such as "2002-04-04 00:00:00", which fails
                // above when it hits the end before the dot.
                Date date = DATE_TIME_FORMATTER.parse(text);
                return date;
                }
            catch (ParseException eLONGDATETIME)
                {
                try
                    {
                    // Reached for text with 'T' between date and time, which the space-separated
                    // patterns reject.
                    Date date  = FULL_DATE_FORMATTER.parse(text);
                    return date;
                    }
                catch (ParseException eDATE)
                    {
                    Log.e(TAG, "Failed to deserialize date, format not supported, "+json.getAsString());
                    }
            }
         }
        // Reached only after all three patterns fail.
        return null;
    }
}
