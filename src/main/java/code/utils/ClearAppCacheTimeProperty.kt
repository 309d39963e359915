/*
 * Extension property persisting the last app-cache clear time, returning 0 when nothing is stored.
 */
package code.utils

// property
var AppSettings.timeLastClearAppCache: Long
    get() = AppSettings.SettingKey.TIME_LAST_CLEAR_APP_CACHE.getLong(0L)
    set(value) {
        AppSettings.SettingKey.TIME_LAST_CLEAR_APP_CACHE.putLong(value)
    }
