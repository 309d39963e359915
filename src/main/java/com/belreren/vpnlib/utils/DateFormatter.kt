/*
 * Turns epoch-millisecond timestamps into display strings with SimpleDateFormat. When formatting
 * fails it returns an empty string instead of throwing, and logs the error through Logger2.
 */
package com.belreren.vpnlib.utils

import android.content.Context
import android.text.format.DateFormat
import com.belreren.vpnlib.utils.Logger2.logErrorWithThrowable
import com.belreren.vpnlib.utils.interfaces.TagProvider
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatter : TagProvider {

    /**
     * Uses a fixed numeric pattern with the locale from the context's resources configuration, so
     * the field order never changes with the locale.
     */
    fun longToDateTimeString(context: Context, systemTimeMills: Long): String {
        val conf = context.resources.configuration
        val loc: Locale = conf.locale

        var result = ""
        try {
            val TF = "yyyy-MM-dd HH:mm:ss"
            val sdf = SimpleDateFormat(TF, loc)
            result = sdf.format(systemTimeMills)
        } catch (e: Throwable) {
            TAG.logErrorWithThrowable("ERROR!!! convertLongToDateString()", e)
        }

        return result
    }

    fun longToDateString(time: Long): String {
        var result = ""
        // Zero counts as no timestamp and yields an empty string without formatting.
        if (0L != time) {
            try {
                val DEFAULT_TIME_FORMAT = "yyyy.MMM.dd 'at' HH:mm"
                // getBestDateTimePattern reorders the skeleton's fields and separators to suit the
                // default locale before formatting.
                val t = (DateFormat.getBestDateTimePattern(Locale.getDefault(), DEFAULT_TIME_FORMAT))
                val f = SimpleDateFormat(t, Locale.getDefault())
                result = f.format(time)
            } catch (e: Throwable) {
                TAG.logErrorWithThrowable("error longToDateStr", e)
            }
        }
        return result
    }
}
