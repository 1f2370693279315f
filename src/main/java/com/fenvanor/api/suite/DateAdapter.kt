/*
 * Subclasses Moshi's JsonAdapter with a type parameter named Date and holds a yyyy-MM-dd formatter
 * built with the default locale.
 */
package com.fenvanor.api.suite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.DateFormat
import java.text.SimpleDateFormat

class DateAdapter<Date> : JsonAdapter<Date>() {
    internal val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun fromJson(reader: JsonReader): Date? {
        TODO("not implemented")
    }

    override fun toJson(writer: JsonWriter?, value: Date?) {

    }
}
