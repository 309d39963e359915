/*
 * Persists the last time the apologies-for-ad dialog was shown as a Long; the getter gives 0 when
 * unset.
 */
package code.utils

// property
var AppSettings.lastTimeShowApologiesForAdDialog: Long
    get() = AppSettings.SettingKey.LAST_TIME_SHOW_APOLOGIES_FOR_AD_DIALOG.getLong(0L)
    set(value) {
        AppSettings.SettingKey.LAST_TIME_SHOW_APOLOGIES_FOR_AD_DIALOG.putLong(value)
    }
