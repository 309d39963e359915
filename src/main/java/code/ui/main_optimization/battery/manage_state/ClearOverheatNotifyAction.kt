/*
 * Clears the stored last overheat-notification temperature when called as a no-argument action.
 */
package code.ui.main_optimization.battery.manage_state

import code.utils.AppSettings

class ClearOverheatNotifyAction : () -> Unit {
    override fun invoke() {
        AppSettings.SettingKey.BATTERY_OVERHEAT_LAST_NOTIFY_TEMPERATURE.clear()
    }
}
