/*
 * Top-level property storing the last antivirus scan-with-internet time, defaulting to 0, written
 * via putLongNow.
 */
package code.utils

// property
var lastTimeScanWithInternet: Long
    get() = AppSettings.SettingKey.LAST_TIME_ANTIVIRUS_SCAN_WITH_INTERNET.getLong(0L)
    set(value) {
        AppSettings.SettingKey.LAST_TIME_ANTIVIRUS_SCAN_WITH_INTERNET.putLongNow(value)
    }
