/*
 * Converts between Date and epoch-millisecond Long values for Room, mapping null to null in both
 * directions.
 */
package com.fenvanor.sdk.db;

import androidx.room.TypeConverter;

import java.util.Date;

class DateConverter {
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
