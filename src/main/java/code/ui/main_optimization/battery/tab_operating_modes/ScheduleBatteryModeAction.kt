/*
 * Schedules a battery operating-mode window that starts at a chosen time. The invoke method first
 * has the presenter check the start against the stored end time. A start already in the past is
 * moved forward one day, then saved, and the receiver is armed for it. The stored end's hour and
 * minute are then placed on today's date, pushed a day ahead if that falls before the start, and
 * saved and re-armed only when the day changes. Finally it updates the power mode, refreshes the
 * presenter and shows a dialog built from the presenter's texts.
 */
package code.ui.main_optimization.battery.tab_operating_modes

import code.jobs.receivers.BatteryScheduleModeReceiver
import code.utils.AppSettings
import code.utils.managers.PowerModeManager
import java.util.Calendar

class ScheduleBatteryModeAction(val modes: BatteryOperatingModesPresenter) : (Long, Int, Int) -> Unit {


    override operator fun invoke(startTime: Long, target: Int, currentLevel: Int) {
        val savedEndTime = AppSettings.getBatteryScheduleEndTime()
        if (!modes.isScheduleValid(startTime, savedEndTime)) {
            return
        }
        val now = System.currentTimeMillis()
        // A past start is shifted by 86,400,000 ms; for example, choosing 08:00 at 09:00 gives
        // 08:00 tomorrow.
        val scheduledTime = if (startTime < now) {
            val oneDay = 1000 * 60 * 60 * 24L
            startTime + oneDay
        } else {
            startTime
        }

        AppSettings.SettingKey.BATTERY_SCHEDULE_START_TIME.saveLong(scheduledTime)
        BatteryScheduleModeReceiver.scheduleWithinPeriod(scheduledTime)

        // Move the end time past the start time
        val startCalendar = Calendar.getInstance().apply { timeInMillis = startTime }
        val instance = Calendar.getInstance().apply { timeInMillis = AppSettings.getBatteryScheduleEndTime() }
        // Today's date with the stored end's hour and minute; seconds and milliseconds keep the
        // current clock's values.
        val currCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, instance[Calendar.HOUR_OF_DAY])
            set(Calendar.MINUTE, instance[Calendar.MINUTE])
        }

        // For example, a start of 22:00 with an end of 06:00 gives today's 06:00, which is before
        // the start, so the end becomes tomorrow 06:00.
        if (currCalendar.before(startCalendar)) {
            currCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        if (currCalendar[Calendar.DAY_OF_YEAR] != instance[Calendar.DAY_OF_YEAR]) {
            // Store the end time when it falls on another day than the saved one
            val endTime = currCalendar.timeInMillis
            AppSettings.SettingKey.BATTERY_SCHEDULE_END_TIME.saveLong(endTime)
            BatteryScheduleModeReceiver.scheduleOutsidePeriod(endTime)
        }
        PowerModeManager.updateMode()

        modes.refreshSchedule()

        val data = modes.getScheduleTexts(startTime)
        val title = data.first
        val subtitle = data.second
        val bottomNavigation = data.third

        // The dialog is skipped when the presenter has no view attached.
        modes.view?.showModeDialog(title, subtitle, bottomNavigation)
    }
}
