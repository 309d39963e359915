/*
 * Turns epoch-millisecond timestamps into localized date strings, parses date strings back into
 * milliseconds, and renders a duration as localized plural phrases such as hours and minutes.
 * Formatting and parsing go through SimpleDateFormat, with the pattern either given by the caller
 * or built from a skeleton for the default locale. Each failure is logged and yields an empty
 * string or 0 instead of throwing. parseTimeOnCalendar parses a clock time and then moves it onto
 * another calendar's day.
 */
package code.utils.tools

import android.content.Context
import android.text.format.DateFormat
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.google.android.gms.internal.measurement.W1
import code.utils.FileSizeHelper
import code.utils.interfaces.TaggedMarker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateTools : TaggedMarker {

    @JvmStatic
    fun convertLongToDateString2(milliseconds: Long, format: String): String {
        // The locale comes from the configuration of the Resources returned by
        // FileSizeHelper.getResources2(), not from Locale.getDefault() as in
        // formatDateWithSkeleton.
        val locale = FileSizeHelper.getResources2().configuration.locale
        val value = try {
            val inputFormat = SimpleDateFormat(format, locale)
            // On success the text is returned straight from the try block, so value is only ever
            // set by the catch; a bad pattern makes SimpleDateFormat throw and the method returns
            // "" after logging.
            return inputFormat.format(milliseconds)
        } catch (e: Throwable) {
            Tools.Static.logCrash(W1.r(this), "ERROR!!! convertLongToDateString()", e)
            ""
        }
        return value
    }

    @JvmStatic
    fun formatLongAsDateTime(milliseconds: Long): String {
        // The skeleton only names the wanted fields; formatDateWithSkeleton asks the default
        // locale for their order and separators, and a timestamp of 0 gives "".
        return formatDateWithSkeleton(milliseconds, "yyyy.MMM.dd 'at' HH:mm")
    }

    // Month = 30 days, year = 365 days; values of 360 days and more are shown as years and months
    @JvmStatic
    fun formatDuration(D: Long): String {
        var str = ""
        val resources = FileSizeHelper.getResources2()

        // Zero or negative durations skip every branch and return "".
        if (D > 0) {
            // Below 360 days (31104000000 ms) one unit is chosen by size; from 360 days on, the
            // years-and-months branch at the end runs.
            if (D < 31104000000L) {
                // From 90 days on, whole 30-day months are counted, e.g. 100 days = 8640000000 /
                // 2592000000 = 3 months.
                if (D >= 7776000000L) {
                    val time = D / 2592000000L
                    str = resources.getQuantityString(R.plurals.months, time.toInt(), time)
                } else if (D >= 259200000) {
                    val time = D / 86400000L
                    str = resources.getQuantityString(R.plurals.days, time.toInt(), time)
                } else if (D >= 7200000) {
                    val time = D / 3600000L
                    str = resources.getQuantityString(R.plurals.hours, time.toInt(), time)
                } else if (3600000 <= D && D < 7200000) {
                    try {
                        val hours = D / 3600000L
                        val minutes = D - hours * 3600000L
                        val m = minutes / 60000L
                        if (hours > 0) str += (resources.getQuantityString(
                            R.plurals.hours,
                            hours.toInt(),
                            hours
                        ))
                        if (m > 0) str += (" " + resources.getQuantityString(
                            R.plurals.minutes,
                            m.toInt(),
                            m
                        ))
                        if (str.isEmpty()) {
                            val time = D / 60000L
                            str = resources.getQuantityString(R.plurals.minutes, time.toInt(), time)
                        }
                    } catch (e: Throwable) {
                        val time = D / 60000L
                        str = resources.getQuantityString(R.plurals.minutes, time.toInt(), time)
                    }
                } else if (60000L <= D && D < 3600000L) {
                    try {
                        val minutes = D / 60000L
                        val seconds = D - minutes * 60000L
                        val s = seconds / 1000L
                        if (minutes > 0) str += (resources.getQuantityString(
                            R.plurals.minutes,
                            minutes.toInt(),
                            minutes
                        ))
                        if (s > 0) str += (" " + resources.getString(
                            R.string.seconds_short_value,
                            s
                        ))
                        if (str.isEmpty()) {
                            val time = D / 60000L
                            str = resources.getQuantityString(R.plurals.minutes, time.toInt(), time)
                        }
                    } catch (e: Throwable) {
                        val time = D / 60000L
                        str = resources.getQuantityString(R.plurals.minutes, time.toInt(), time)
                    }
                } else if (D <= 60000L) {
                    val time = D / 1000L
                    str = resources.getString(R.string.seconds_short_value, time)
                }
            } else {
                try {
                    // Years use 365 days and months 30, so 400 days (34560000000 ms) gives 1 year
                    // and (34560000000 - 31536000000) / 2592000000 = 1 month; from 360 to 364 days
                    // years is 0 and only the months part is added.
                    val years = D / 31536000000L
                    val months = (D - years * 31536000000L) / 2592000000L
                    if (years > 0) str += (resources.getQuantityString(
                        R.plurals.year,
                        years.toInt(),
                        years
                    ))
                    if (months > 0) str += (" " + resources.getQuantityString(
                        R.plurals.months,
                        months.toInt(),
                        months
                    ))
                    // Only reached when both parts are zero; the whole duration is then counted as
                    // months.
                    if (str.isEmpty()) {
                        val time = D / 2592000000L
                        str = resources.getQuantityString(R.plurals.months, time.toInt(), time)
                    }
                } catch (e: Throwable) {
                    val time = D / 2592000000L
                    str = resources.getQuantityString(R.plurals.months, time.toInt(), time)
                }
            }
        }

        return str
    }

    /**
     * Returns epoch milliseconds for the string parsed with the given pattern and locale; null or
     * empty input returns 0 at once, and a parse error is logged and also gives 0, so a failure
     * looks the same as the epoch itself.
     */
    fun convertDateStringToLong2(
            dateString: String?,
            format: String,
            locale: Locale,
            timeZone: TimeZone?
    ): Long {
        var time: Long
        try {
            if (dateString != null && dateString.isNotEmpty()) {
                val inputFormat = SimpleDateFormat(format, locale)
                // With no zone given, the format keeps its own default zone.
                if (null != timeZone) inputFormat.timeZone = timeZone
                val mDate1 = inputFormat.parse(dateString)
                time = (mDate1?.time ?: 0)
            } else {
                return 0
            }
        } catch (e: Throwable) {
            Tools.Static.logCrash(W1.r(this), "ERROR!!! convertDateStringToLong()", e)
            time = 0
        }
        return time
    }

    /**
     * A timestamp of 0 is treated as no date and returns ""; otherwise getBestDateTimePattern
     * turns the skeleton into the pattern the default locale prefers for those fields, and any
     * error is logged and also gives "".
     */
    fun formatDateWithSkeleton(milliSek: Long, skeleton: String): String {
        if (milliSek == 0L) return ""
        var pattern = ""
        try {
            pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton)
            val bestDate = SimpleDateFormat(pattern, Locale.getDefault())
            return bestDate.format(milliSek)
        } catch (e: Throwable) {
            Tools.Static.logError(W1.r(this), "error longToDateStr", e)
        }

        return ""
    }

    /**
     * Returns the same W1.r(this) value that this object passes as the tag when it logs errors.
     */
    override fun getTAG(): String {
        return W1.r(this)
    }

    /**
     * A pattern of only HH:mm parses to that clock time on 1 January 1970 in the default zone, and
     * the year and day of year are then copied from calSave, so "07:30" lands at 07:30 on
     * calSave's day. YEAR is set before DAY_OF_YEAR so the day is counted within calSave's year,
     * and a failed parse gives 0, i.e. the time of day of epoch zero.
     */
    fun parseTimeOnCalendar(context: Context, calSave: Calendar, timeStr: String): Calendar {
        val calFrom = Calendar.getInstance()
        val timeActionLong = convertDateStringToLong2(timeStr, "HH:mm", Tools.Static.getLocale(context), null)
        calFrom.timeInMillis = timeActionLong
        calFrom.set(Calendar.YEAR, calSave.get(Calendar.YEAR))
        calFrom.set(Calendar.DAY_OF_YEAR, calSave.get(Calendar.DAY_OF_YEAR))
        return calFrom
    }
}
