/*
 * Top-level property for the last antivirus scan time, defaulting to 0 and written via putLongNow.
 */
package code.utils

// property
var lastTimeScanAntivirus: Long
    get() = AppSettings.SettingKey.LAST_TIME_SCAN_ANTIVIRUS.getLong(0L)
    set(value) {
        AppSettings.SettingKey.LAST_TIME_SCAN_ANTIVIRUS.putLongNow(value)
    }
