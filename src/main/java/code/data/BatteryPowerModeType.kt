/*
 * Lists the battery power modes, each with a numeric type and a title read through
 * ResourceStrings.getString when the enum is first loaded. parse turns a stored number back into a
 * mode. getBatteryPowerModeSettingsByType then gives that mode's settings object, so a saved
 * number becomes settings in two calls.
 */
package code.data

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.utils.FileSizeHelper as ResourceStrings
enum class BatteryPowerModeType(val type: Int, val title: String) {
    NONE(0, ""),
    CURRENT(1, ResourceStrings.getString(R.string.battery_power_mode_current)),
    SMART(2, ResourceStrings.getString(R.string.battery_power_mode_smart)),
    MAX(3, ResourceStrings.getString(R.string.battery_power_mode_max)),
    SLEEP(4, ResourceStrings.getString(R.string.battery_power_mode_sleep));

    /**
     * Gives a new settings instance on each call; NONE gets the plain BatteryPowerModeSettings
     * base.
     */
    fun getBatteryPowerModeSettingsByType(): BatteryPowerModeSettings {
        return when (this) {
            CURRENT -> BatteryPowerModeCurrentSettings()
            SMART -> BatteryPowerModeSmartSettings()
            MAX -> BatteryPowerModeMaxSettings()
            SLEEP -> BatteryPowerModeSleepSettings()
            NONE -> BatteryPowerModeSettings()
        }
    }

    companion object {
        /**
         * Returns the first mode whose type matches, or NONE when none does: parse(3) gives MAX,
         * parse(7) gives NONE.
         */
        fun parse(id: Int): BatteryPowerModeType {
            return BatteryPowerModeType.values().firstOrNull { it.type == id } ?: NONE
        }
    }
}
