package com.telvovel.ms.calendar;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;

import androidx.core.app.ActivityCompat;

/**
 * Works with the calendar provider of the Android system.
 */

public class CalendarProvider {

    //Builds the calendar projection and checks the read permission; no events are queried yet
    public void readAllCalendarEvents(Context context){
        // Calendar columns for a later query: row id, calendar name, and the owning account's name
        // and type.
        String[] EVENT_PROJECTION = new String[]{
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.NAME,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.ACCOUNT_TYPE
        };

        // Without READ_CALENDAR the method returns before touching the provider.
        // checkSelfPermission only reports the state and never prompts the user.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
    }
}
