/*
 * Builds today's date at the picked hour and minute, with seconds and milliseconds at zero, and
 * hands it with the hour and minute to ScheduleBatteryModeAction.
 */
package code.ui.main_optimization.battery.tab_operating_modes

import java.util.Calendar

/**
 * The start time of the scheduled mode was picked: it is saved and scheduled for today.
 */
class StartTimeSetListener(
    private val presenter: BatteryOperatingModesPresenter
) : BatteryOperatingModesPresenter.TimeSelectedCallback {

    override fun invoke(hour: Int, minute: Int) {
        val time = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        ScheduleBatteryModeAction(presenter).invoke(time, hour, minute)
    }
}
