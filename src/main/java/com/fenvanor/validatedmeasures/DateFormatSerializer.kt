/*
 * Gson adapter that writes Dates as day-only text in UTC and parses the same text back. It returns
 * null instead of failing when the text does not match.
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

class DateFormatSerializer: JsonSerializer<Date>, JsonDeserializer<Date> {
    /**
     * The single "d" leaves the day unpadded, so 5 March 2021 in UTC is written as "2021-03-5",
     * while parsing still accepts "2021-03-05". The day written is the UTC day, which can differ
     * from the device's local day.
     */
    var DATE_FORMATTER = SimpleDateFormat(DATE_FORMAT).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @Throws(JsonParseException::class)
    override fun serialize(date: Date?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // A null date is replaced by the current time, so the field is never written as null.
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
            // On a mismatch both log lines fire and null is returned, so only that field ends up
            // null.
            DATE_FORMATTER.parse(date)
        } catch (exp: ParseException) {
            Timber.e(exp, "DATE_FORMATTER FAILED, %s",element.asString)
            Timber.e("Failed to deserialize date, format not supported, %s", element.asString)
            null
        }
    }

    companion object {
        private val TAG = "DateFormatSerializer"
        const val DATE_FORMAT: String = "yyyy-MM-d"
    }
}
