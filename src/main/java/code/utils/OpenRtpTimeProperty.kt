/*
 * Top-level property for the last RTP open time, defaulting to 0 and written via putLongNow.
 */
package code.utils

// property
var lastTimeOpenRtp: Long
    get() = AppSettings.SettingKey.LAST_TIME_OPEN_RTP.getLong(0L)
    set(value) {
        AppSettings.SettingKey.LAST_TIME_OPEN_RTP.putLongNow(value)
    }
