/*
 * Wraps android.util.Log with String? extension functions that use the receiver as the tag, and
 * schedules or cancels AlarmManager alarms. Every log call returns at once unless debugEnabled is
 * true, and it defaults to false, so the errors the alarm helpers report are also silent by
 * default. Messages over 2000 characters are logged in 2000-character pieces by recursion.
 * Failures inside logging and alarm calls are caught and not thrown to the caller.
 */
package com.belreren.vpnlib.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import com.belreren.vpnlib.utils.interfaces.TagProvider

object Logger2 : TagProvider {

    // Логирование
    var debugEnabled: Boolean = false // DEBUG

    /**
     * Exposes the object as a static field, so Java callers can write Logger2.instance.
     */
    @JvmField
    val instance: Logger2 = this

    @JvmName("logDebugTagged") fun logDebug(tag: String?, msg: String?) = tag.logDebug(msg)
    @JvmName("logErrorTagged") fun logError(tag: String?, msg: String?) = tag.logError(msg)
    @JvmName("logInfoTagged") fun logInfo(tag: String?, msg: String?) = tag.logInfo(msg)
    @JvmName("logWarningTagged") fun logWarning(tag: String?, msg: String?) = tag.logWarning(msg)
    @JvmName("logErrorWithThrowableTagged")
    fun logErrorWithThrowable(tag: String?, msg: String?, throwable: Throwable?) = tag.logErrorWithThrowable(msg, throwable)
    fun cancelAlarm(context: Context, intent: PendingIntent) = cancelAlarm2(context, intent)
    fun setAlarm(context: Context, time: Long, intent: PendingIntent) = startAlarm2(context, time, intent)

    /**
     * Returns null when ALARM_SERVICE is not an AlarmManager, and Unit after cancelling or after a
     * caught failure.
     */
    fun cancelAlarm2(context: Context, intent: PendingIntent): Unit? {
        return try {
            TAG.logDebug("cancelAlarm()")
            val ctx = context

            val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            alarmManager?.cancel(intent)
        } catch (e: Throwable) {
            TAG.logErrorWithThrowable("ERROR!!! cancelAlarm()", e)
            Unit
        }
    }

    fun String?.logDebug(msgStr: String?) {
        try {
            if (!debugEnabled) return
            // A null tag or message is reported under this object's own TAG at error level, even
            // from the debug method.
            if ((null == this) || (null == msgStr)) {
                Log.e(TAG, "Method log(null, null)")
                return@logDebug
            }
            var msg: String = msgStr


            // Example: a 4500-character message becomes logs of 2000, 2000 and 500 characters, and
            // each recursive call checks debugEnabled again.
            if (msg.length > 2000) {
                Log.d(this, msg.substring(0, 2000))
                msg = msg.substring(2000)
                this.logDebug(msg)
            } else {
                Log.d(this, msg)
            }
        } catch (_: Throwable) {
        }
    }

    //-------------------------------------------------------------------------------
// Логирование
    //-------------------------------------------------------------------------------
    fun String?.logError(msgStr: String?) {

        try {
            if (!debugEnabled) return
            if ((null == this) || (null == msgStr)) {
                Log.e(TAG, "Method log(null, null)")
                return@logError
            }
            var msg: String = msgStr

            if (msg.length > 2000) {
                Log.e(this, msg.substring(0, 2000))
                msg = msg.substring(2000)
                this.logError(msg)
            } else {
                Log.e(this, msg)
            }
        } catch (_: Throwable) {
        }
    }

    fun String?.logErrorWithThrowable(msgStr: String?, throwable: Throwable?) {
        if (!debugEnabled) return

        try {

            // This variant does not check the tag for null; a null message is reported and the
            // call returns.
            val msg: String = msgStr ?: run {
                Log.e(TAG, "Method logE(null, null, null)")
                return
            }

            // Only messages of at most 2000 characters carry the throwable. For longer ones, the
            // first piece goes out without it and the rest goes through logError.
            if (msg.length > 2000) {
                Log.e(this, msg.substring(0, 2000))
                this.logError(msg.substring(2000))
            } else {
                Log.e(this, msg, throwable)
            }
        } catch (throwable: Throwable) {
            Log.e(TAG, "Method logE() crash!", throwable)
        }
    }



    fun String?.logInfo(msgStr: String?) {
        try {
            if (!debugEnabled) return
            if ((null == this) || (null == msgStr)) {
                Log.e(TAG, "Method log(null, null)")
                return
            }
            val msg: String = msgStr

            if (msg.length > 2000) {
                Log.i(this, msg.substring(0, 2000))
                this.logInfo(msg.substring(2000))
            } else {
                Log.i(this, msg)
            }
        } catch (_: Throwable) {
        }
    }

    fun String?.logWarning(msgStr: String?) {
        if (!debugEnabled) return
        try {
            val msg: String = msgStr ?: run {
                Log.e(TAG, "Method log(null, null)")
                return
            }

            if (msg.length > 2000) {
                Log.w(this, msg.substring(0, 2000))
                this.logWarning(msg.substring(2000))
            } else {
                Log.w(this, msg)
            }
        } catch (throwable: Throwable) {
            Log.e(TAG, "Method logE() crash!", throwable)
        }
    }

    

    /**
     * Schedules an RTC_WAKEUP alarm, so time is wall-clock epoch milliseconds and the device wakes
     * when the alarm fires, even in Doze idle.
     */
    fun startAlarm2(context: Context, time: Long, intent: PendingIntent) {
        try {
            // From API 31, exact alarms need permission. When canScheduleExactAlarms() is false,
            // the inexact setAndAllowWhileIdle is used instead, and the system may deliver it
            // later than time.
            val allowExactAlarm =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S/* API31 */) {
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    alarmManager.canScheduleExactAlarms()
                } else {
                    true
                }

            TAG.logDebug("startAlarm(time:$time, allowExactAlarm:$allowExactAlarm)")

            val ctx = context

            val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

            val updated = when {
                alarmManager != null -> {
                    when {
                        allowExactAlarm -> alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP, time, intent
                        )

                        else -> alarmManager.setAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP, time, intent
                        )
                    }

                    true
                }

                else -> {
                    false
                }
            }

            // A fresh Throwable is passed only so that the log carries the current stack trace.
            if (!updated) {
                TAG.logErrorWithThrowable(
                    "ERROR!!! startAlarm($time), AlarmManager == null", Throwable()
                )
            }
        } catch (e: Throwable) {
            TAG.logErrorWithThrowable("ERROR!!! startAlarm()", e)
        }
    }
}
