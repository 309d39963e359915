/*
 * Clears the stored last overcool-notification temperature when called as a no-argument action.
 */
package code.ui.main_optimization.battery.manage_state

import code.utils.AppSettings

class ClearOvercoolNotifyAction : () -> Unit {
    override fun invoke() {
        AppSettings.SettingKey.BATTERY_OVERCOOL_LAST_NOTIFY_TEMPERATURE.clear()
    }
}
