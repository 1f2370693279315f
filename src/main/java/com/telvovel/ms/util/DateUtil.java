package com.telvovel.ms.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Compares dates and includes a method that compares if two dates are the same date.
 */

public class DateUtil {

    /**
     * Returns true when two dates are on the same day
     *
     * @param a
     * @param b
     *
     * @return boolean
     */
    public static boolean sameDay (Date a, Date b) {
        Calendar cal1 = Calendar.getInstance ();
        Calendar cal2 = Calendar.getInstance ();

        // A null date throws here.
        cal1.setTime (a);
        cal2.setTime (b);

        // Both calendars use the default time zone, so the day is judged in device local time.
        // YEAR is compared too because DAY_OF_YEAR repeats every year.
        return cal1.get (Calendar.YEAR) == cal2.get (Calendar.YEAR) &&
                cal1.get (Calendar.DAY_OF_YEAR) == cal2.get (Calendar.DAY_OF_YEAR);
    }
}
