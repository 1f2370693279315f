/*
 * Gson adapter that writes Dates as readable text such as a weekday and month name in UTC and
 * parses that same text back. It returns null when the text does not match.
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
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import timber.log.Timber

class DisplayDateFormatSerializer: JsonSerializer<Date>, JsonDeserializer<Date> {
    /**
     * Day and month names follow the device's default locale, so in English 5 March 2021 in UTC
     * becomes "Fri, Mar 05, 2021". Parsing requires text in that same shape and locale.
     */
    var DATE_FORMATTER = SimpleDateFormat(DISPLAY_DATE_FORMAT).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @Throws(JsonParseException::class)
    override fun serialize(date: Date?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // A null date is written as the current time rather than as null.
        return JsonPrimitive(DATE_FORMATTER.format(date ?: Date()))
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        element: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Date? {
        val date = element.asString
        return try {
            // Any text not in the display pattern, such as "2021-03-05", logs twice and yields
            // null.
            DATE_FORMATTER.parse(date)
        } catch (exp: ParseException) {
            Timber.e(exp, "DATE_FORMATTER FAILED,${element.asString}")
            Timber.e("Failed to deserialize date, format not supported, ${element.asString}")
            null
        }
    }

    companion object {
        private val TAG = "DateFormatSerializer"
        const val DISPLAY_DATE_FORMAT: String = "EEE, MMM dd, yyyy"
    }
}
