/*
 * Top-level property persisting the last rating-dialog show time, returning 0 when never stored.
 */
package code.utils

// property
var lastTimeShowRatingDialog: Long
    get() = AppSettings.SettingKey.LAST_TIME_SHOW_RATING_DIALOG.getLong(0L)
    set(value) {
        AppSettings.SettingKey.LAST_TIME_SHOW_RATING_DIALOG.putLong(value)
    }
