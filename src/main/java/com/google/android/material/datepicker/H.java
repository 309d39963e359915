/*
 * A static-only utility with a private constructor; f builds a fresh Calendar on each call.
 */
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class H {
    private H() {
    }

    // Today's date at midnight UTC.
    public static Calendar f() {
        Calendar now = Calendar.getInstance();
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.clear();
        // Date fields come from the default zone: at 21:00 on the 5th in UTC-5 the result is still
        // the 5th.
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }
}
