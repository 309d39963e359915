/*
 * Holds the settings used by the smart battery power mode as a data class of
 * BatteryPowerModeSettings. Most fields take fixed defaults. The defaults for Bluetooth, sync,
 * screen-off timeout and haptic feedback are read from AppSettings under a key built with the
 * SMART suffix. On first use, the device's current value is saved under that key, so later
 * instances reuse the same stored value instead of the live device state.
 */
package code.data

import code.utils.AppSettings
import code.utils.tools.DeviceDefaults
import code.utils.tools.VolumeMode

data class BatteryPowerModeSmartSettings(
    override var powerModeType: BatteryPowerModeType = BatteryPowerModeType.SMART,
    override var isWifiOn: Boolean = true,
    // Stored value for the smart mode, or the device's current state saved as the initial value
    override var isBluetoothOn: Boolean = run {
        val defaultValue = DeviceDefaults.isBluetoothOn()
        val key = AppSettings.getKeyName("IS_BLUETOOTH_ON", "_ACTUAL_SETTINGS", "SMART")
        /**
         * Checking contains instead of relying on the read default matters here. Without the save
         * in the else branch, every new instance would take whatever the device reports at that
         * moment.
         */
        if (AppSettings.getPreferences().contains(key)) {
            AppSettings.getBoolean(key, defaultValue)
        } else {
            AppSettings.saveBoolean(key, defaultValue)
            defaultValue
        }
    },
    override var isSyncOn: Boolean = run {
        val defaultValue = DeviceDefaults.isSyncOn()
        val key = AppSettings.getKeyName("IS_SYNC_ON", "_ACTUAL_SETTINGS", "SMART")
        if (AppSettings.getPreferences().contains(key)) {
            AppSettings.getBoolean(key, defaultValue)
        } else {
            AppSettings.saveBoolean(key, defaultValue)
            defaultValue
        }
    },
    override var brightnessPercent: Int = 80,
    override var generalVolumePercent: Int = 50,
    override var isAutoBrightness: Boolean = true,
    override var screenOffTimeout: Long = run {
        val defaultValue = DeviceDefaults.getScreenOffTimeout()
        val key = AppSettings.getKeyName("SCREEN_OFF_TIMEOUT", "_ACTUAL_SETTINGS", "SMART")
        // This works the same way as the boolean fields but uses the Long accessors. For example,
        // a stored timeout wins over a different current device timeout.
        if (AppSettings.getPreferences().contains(key)) {
            AppSettings.getLong(key, defaultValue)
        } else {
            AppSettings.saveLong(defaultValue, key)
            defaultValue
        }
    },
    override var isHapticFeedback: Boolean = run {
        val defaultValue = DeviceDefaults.isHapticFeedbackOn()
        val key = AppSettings.getKeyName("IS_HAPTIC_FEEDBACK", "_ACTUAL_SETTINGS", "SMART")
        if (AppSettings.getPreferences().contains(key)) {
            AppSettings.getBoolean(key, defaultValue)
        } else {
            AppSettings.saveBoolean(key, defaultValue)
            defaultValue
        }
    },
    override var volumeMode: VolumeMode = VolumeMode.NORMAL,
    override var volumeRingPercent: Int = 50,
    override var volumeNotificationPercent: Int = 50,
    override var volumeMusicPercent: Int = 50
) : BatteryPowerModeSettings()
