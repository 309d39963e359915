/*
 * Extension property persisting the last time the share-app suggestion dialog was shown, with 0
 * when unset.
 */
package code.utils

// property
var AppSettings.lastTimeShowShareAppSuggestionDialog: Long
    get() = AppSettings.SettingKey.LAST_TIME_SHOW_SHARE_APP_SUGGESTION_DIALOG.getLong(0L)
    set(value) {
        AppSettings.SettingKey.LAST_TIME_SHOW_SHARE_APP_SUGGESTION_DIALOG.putLong(value)
    }
