/*
 * Top-level property for the last new RTP result time, defaulting to 0 and written via putLongNow.
 */
package code.utils

// property
var lastTimeNewResultRtp: Long
    get() = AppSettings.SettingKey.LAST_TIME_NEW_RESULT_RTP.getLong(0L)
    set(value) {
        AppSettings.SettingKey.LAST_TIME_NEW_RESULT_RTP.putLongNow(value)
    }
