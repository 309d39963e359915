/*
 * Persists the last time the advanced-clean suggestion dialog was shown; reads 0 if never stored,
 * writes via putLongNow.
 */
package code.utils

// property
var AppSettings.lastTimeShowAdvancedCleanSuggestionDialog: Long
    get() = AppSettings.SettingKey.LAST_TIME_SHOW_ADVANCED_CLEAN_SUGGESTION_DIALOG.getLong(0L)
    set(value) {
        AppSettings.SettingKey.LAST_TIME_SHOW_ADVANCED_CLEAN_SUGGESTION_DIALOG.putLongNow(value)
    }
