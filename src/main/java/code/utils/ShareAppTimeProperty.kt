/*
 * Extension property persisting the last app share time, returning 0 when nothing is stored.
 */
package code.utils

// property
var AppSettings.lastTimeShareApp: Long
    get() = AppSettings.SettingKey.LAST_TIME_SHARE_APP.getLong(0L)
    set(value) {
        AppSettings.SettingKey.LAST_TIME_SHARE_APP.putLong(value)
    }
