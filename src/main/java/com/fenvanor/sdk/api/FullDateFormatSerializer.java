/*
 * Converts Date values to and from JSON strings for Gson. Serializing always writes the full "T…Z"
 * pattern, while deserializing tries three patterns from most to least specific and returns the
 * first successful parse. The 'Z' in the full pattern is quoted, so it is matched as literal text
 * rather than read as a zone, and times are read and written in the formatter's default time zone.
 * If no pattern fits, the failure is logged and the result is null.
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

public class FullDateFormatSerializer implements JsonSerializer<Date>, JsonDeserializer<Date>
{
	private static final String TAG = "FullDateFormatSerializer";

	public static final String FULL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"; // 2002-04-04T00:00:00Z
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"; // 2002-04-04 00:00:00
	public static final String DATE_FORMAT = "yyyy-MM-dd"; // 2002-04-04

	/**
	 * Each adapter instance owns its three formatters, and all calls on that instance share them.
	 */
	SimpleDateFormat FULL_DATE_FORMATTER = new SimpleDateFormat(FULL_DATE_FORMAT);
	SimpleDateFormat DATE_TIME_FORMATTER = new SimpleDateFormat(DATE_TIME_FORMAT);
	SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat(DATE_FORMAT);
	
	public FullDateFormatSerializer()
	{
	}

	@Override
	public JsonElement serialize(Date src, Type type, JsonSerializationContext context) throws JsonParseException
	{
		return new JsonPrimitive( FULL_DATE_FORMATTER.format(src) );
	}

	// tries the full, date-time and date-only formats in turn
	@Override
	public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
	{
		// getAsString expects a JSON primitive; the same text is fed to each pattern in turn.
		String text = json.getAsString();
		
		try
		{
			// The order matters because DateFormat.parse(String) accepts trailing text.
			// "2002-04-04 00:00:00" fails here because it has no 'T', then matches the date-time
			// pattern. If the date-only pattern were tried first, it would accept that string and
			// silently drop the time.
			Date date = FULL_DATE_FORMATTER.parse(text);
			return date;
		}
		catch (ParseException eFULL)
		{
			try
			{
				Date date  = DATE_TIME_FORMATTER.parse(text);
				return date;
			}
			catch (ParseException eDATETIME)
			{
				try
				{
					Date date  = DATE_FORMATTER.parse(text);
					return date;
				}
				catch (ParseException eDATE)
				{
					Log.e(TAG, "Failed to deserialize date, format not supported, "+json.getAsString());
				}
			}
		}

		// This is reached only after all three patterns fail, so the field ends up null rather
		// than the call throwing.
		return null;
	}
}
