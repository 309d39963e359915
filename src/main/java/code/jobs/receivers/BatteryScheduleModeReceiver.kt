/*
 * Keeps a daily schedule of two alarms, one marking the start of a battery schedule period and one
 * its end. When either alarm's broadcast arrives, the stored start or end time is moved one day
 * forward and the matching alarm is set for that new time. PowerModeManager is then told which
 * side of the period has been entered. The companion object builds the PendingIntents for both
 * alarms and cancels or schedules them.
 */
package code.jobs.receivers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import code.utils.AppState.AppProvider
import code.utils.AppSettings
import code.utils.AppSettings.SettingKey
import code.utils.consts.BroadcastAction
import code.utils.interfaces.TaggedMarker
import code.utils.managers.PowerModeManager
import code.utils.tools.Tools
import code.utils.tools.formatTime

import com.google.android.gms.internal.measurement.W1

class BatteryScheduleModeReceiver: BaseReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BroadcastAction.BROADCAST_BATTERY_SCHEDULE_WITHING_PERIOD.action -> {
                // 86400000 ms is one day, added to the stored time rather than the current time,
                // so a start at 08:00 today becomes 08:00 tomorrow even if this alarm ran late.
                val startTime = AppSettings.getBatteryScheduleStartTime() + 86400000L
                SettingKey.BATTERY_SCHEDULE_START_TIME.putLong(startTime)
                scheduleWithinPeriod(startTime)
                PowerModeManager.updateScheduleMode(withinPeriod = true)
            }
            BroadcastAction.BROADCAST_BATTERY_SCHEDULE_OUTSIDE_PERIOD.action -> {
                val endTime = AppSettings.getBatteryScheduleEndTime() + 86400000L
                SettingKey.BATTERY_SCHEDULE_END_TIME.putLong(endTime)
                scheduleOutsidePeriod(endTime)
                PowerModeManager.updateScheduleMode(outsidePeriod = true)
            }
        }
    }

    companion object ScheduleHelper : TaggedMarker {
        override fun getTAG(): String = W1.r(this)

        fun cancelAll() {
            Tools.Static.cancelAlarm(AppProvider.app, getPendingIntentForWithinPeriod())
            Tools.Static.cancelAlarm(AppProvider.app, getPendingIntentForOutsidePeriod())
        }

        fun scheduleWithinPeriod(time: Long) {
            formatTime(time)
            // Cancelling before scheduling keeps a single alarm for this PendingIntent.
            Tools.Static.cancelAlarm(AppProvider.app, getPendingIntentForWithinPeriod())
            Tools.Static.scheduleAlarm(time, getPendingIntentForWithinPeriod())
        }

        fun scheduleOutsidePeriod(time: Long) {
            formatTime(time)
            Tools.Static.cancelAlarm(AppProvider.app, getPendingIntentForOutsidePeriod())
            Tools.Static.scheduleAlarm(time, getPendingIntentForOutsidePeriod())
        }

        /**
         * Request codes 9 and 10, with explicit intents to this receiver, give each alarm its own
         * PendingIntent. Rebuilding one with the same values returns a match, which cancelAll and
         * the schedule methods rely on to cancel the right alarm.
         */
        fun getPendingIntentForWithinPeriod(): PendingIntent =
            PendingIntent.getBroadcast(AppProvider.app, 9,
                Intent(BroadcastAction.BROADCAST_BATTERY_SCHEDULE_WITHING_PERIOD.action)
                    .setClass(AppProvider.app, BatteryScheduleModeReceiver::class.java),
                Tools.Static.getPendingIntentFlags())

        fun getPendingIntentForOutsidePeriod(): PendingIntent =
            PendingIntent.getBroadcast(AppProvider.app, 10,
                Intent(BroadcastAction.BROADCAST_BATTERY_SCHEDULE_OUTSIDE_PERIOD.action)
                    .setClass(AppProvider.app, BatteryScheduleModeReceiver::class.java),
                Tools.Static.getPendingIntentFlags())
    }
}
