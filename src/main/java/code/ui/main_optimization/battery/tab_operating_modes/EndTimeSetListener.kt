/*
 * Builds the picked end time to the minute and checks it against the saved start. It moves the
 * time a day on when it is not after now. It then saves the time, schedules the receiver, updates
 * the mode and redraws the schedule.
 */
package code.ui.main_optimization.battery.tab_operating_modes

import code.jobs.receivers.BatteryScheduleModeReceiver
import code.utils.AppSettings
import code.utils.managers.PowerModeManager
import java.util.Calendar

/**
 * The end time of the scheduled mode was picked: it is saved and scheduled at the first such time
 * after now, so a period that has begun ends today.
 */
class EndTimeSetListener(
    private val presenter: BatteryOperatingModesPresenter
) : BatteryOperatingModesPresenter.TimeSelectedCallback {

    override fun invoke(hour: Int, minute: Int) {
        val end = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val start = AppSettings.getBatteryScheduleStartTime()
        // On an invalid end, isScheduleValid has already closed the mode screen and nothing is
        // saved.
        if (!presenter.isScheduleValid(start, end.timeInMillis)) return
        // With now at 18:00, 07:30 becomes tomorrow's 07:30 and 22:00 stays today.
        if (end.timeInMillis <= System.currentTimeMillis()) {
            end.add(Calendar.DAY_OF_YEAR, 1)
        }
        AppSettings.SettingKey.BATTERY_SCHEDULE_END_TIME.saveLong(end.timeInMillis)
        BatteryScheduleModeReceiver.scheduleOutsidePeriod(end.timeInMillis)
        PowerModeManager.updateMode()
        presenter.refreshSchedule()
    }
}
