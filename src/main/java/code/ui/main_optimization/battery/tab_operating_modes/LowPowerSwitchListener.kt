/*
 * Saves the switch state as the low-power-off-when-charging setting, only while the button is
 * pressed, so checks set from code without a touch are not saved.
 */
package code.ui.main_optimization.battery.tab_operating_modes

import android.widget.CompoundButton
import code.utils.AppSettings

internal class LowPowerSwitchListener(
    val owner: BatteryOperatingModesFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) with(owner.presenter as BatteryOperatingModesPresenter) {
            AppSettings.SettingKey.BATTERY_TURN_OFF_LOW_POWER_MODE_WHEN_CHARGING_ENABLED.setBoolean(isChecked)
        }
    }
}
