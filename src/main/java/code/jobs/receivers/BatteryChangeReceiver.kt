/*
 * Reacts to battery-changed broadcasts. It reads the charge status and temperature from the intent
 * and the charge percent from BatteryTools, and does most of its work only when the percent
 * differs from the last one this instance saw. On a change it may show a high-charge or low-charge
 * notification, chosen by the status ordinal and rate-limited by a stored last-notify time and
 * level. It then publishes the percent to the main data manager and PowerModeManager. Temperature
 * is tracked separately and pushed to BatteryTools whenever a non-null reading differs from the
 * last one kept.
 */
package code.jobs.receivers

import android.content.Context
import android.content.Intent
import android.os.BatteryManager

import code.data.BatteryPercentData
import code.utils.AppState.AppProvider
import code.utils.AppSettings
import code.utils.AppSettings.SettingKey
import code.utils.managers.PowerModeManager
import code.utils.notifications.NotificationHelper
import code.utils.tools.BatteryTools
import code.utils.tools.BatteryChargeInfo

class BatteryChangeReceiver : BaseReceiver() {
    /**
     * Last percent processed by this instance; it starts at 0, so the first broadcast with any
     * non-zero percent runs the full notification and publish path.
     */
    var batteryLevel: Int = 0
    var temperature: Float? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
            val status = BatteryTools.statusFromCode(intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1))
            // FULL counts as charging, so PowerModeManager sees a full, plugged-in battery as
            // charging.
            val isCharging = status == BatteryChargeInfo.CHARGING || status == BatteryChargeInfo.FULL
            val percent = BatteryTools.getPercent2()
            val t = BatteryTools.getTemperatureFrom(intent)

            if (batteryLevel != percent) {
                batteryLevel = percent
                // statuses with ordinals 1 and 4 check the high charge limit, 0 and 2 the low charge limit
                when (status.ordinal) {
                    1, 4 -> {
                        if (AppSettings.batteryMaxChargeNotifyEnabled.value
                            && percent >= AppSettings.batteryMaxChargeNotifyLevel.value) {
                            val lastTime = SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_TIME.getLong(0L)
                            // A stored time of 0, meaning nothing has been recorded yet, always
                            // passes this gate.
                            if (System.currentTimeMillis() >= lastTime + 300000L){ // 5 min
                                val lastNotifyLevel = SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_LEVEL.getInt(-1)
                                // A level of -1 means no notification has been recorded, and one
                                // is shown even if the cancelled flag is set. Otherwise the user
                                // must not have cancelled, and the charge must have risen by a
                                // step that shrinks as the last level grows: last 78 needs 7 more,
                                // so the next notification comes at 85, while last 96 needs just
                                // 1.
                                if (lastNotifyLevel == -1 || (!SettingKey.BATTERY_MAX_CHARGE_NOTIFY_CANCELED.getBoolean(false)
                                        && percent - lastNotifyLevel >= if (lastNotifyLevel <= 75) 10 else
                                        if (lastNotifyLevel <= 80) 7 else
                                            if (lastNotifyLevel <= 90) 4 else
                                                if (lastNotifyLevel <= 95) 2 else 1)) {
                                    //show notification
                                    NotificationHelper.showBatteryMaxChargeNotification(percent)
                                    val time = System.currentTimeMillis()
                                    // Level and time are saved only after a notification is shown,
                                    // so both gates measure from the last one shown.
                                    SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_LEVEL.setInt(percent)
                                    SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_TIME.setLong(time)
                                }
                            }
                        }
                    }
                    0, 2 -> {
                        if (AppSettings.batteryMinChargeNotifyEnabled.value
                            && percent <= AppSettings.batteryMinChargeNotifyLevel.value) {
                            val lastTime = SettingKey.BATTERY_MIN_CHARGE_LAST_NOTIFY_TIME.getLong(0L)
                            if (System.currentTimeMillis() >= lastTime + 120000L){ // 2 min
                                val lastNotifyLevel = SettingKey.BATTERY_MIN_CHARGE_LAST_NOTIFY_LEVEL.getInt(-1)
                                // Repeats stop once the last notified level is 10 or lower. Above
                                // that, the charge must fall 5 points while the last level is
                                // under 20 and 10 points otherwise: last 15 shows again at 10, and
                                // last 30 at 20.
                                if (lastNotifyLevel == -1 || (!SettingKey.BATTERY_MIN_CHARGE_NOTIFY_CANCELED.getBoolean(false) && lastNotifyLevel > 10
                                            && lastNotifyLevel - percent >= if (lastNotifyLevel < 20) 5 else 10)) {
                                    //show notification
                                    NotificationHelper.showBatteryMinChargeNotification(percent)
                                    val time = System.currentTimeMillis()
                                    SettingKey.BATTERY_MIN_CHARGE_LAST_NOTIFY_LEVEL.setInt(percent)
                                    SettingKey.BATTERY_MIN_CHARGE_LAST_NOTIFY_TIME.setLong(time)
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
                // Both consumers are told only when the percent changes, not on every broadcast.
                AppProvider.mainDataManager.batteryPercent.postValue(BatteryPercentData(percent))
                PowerModeManager.onBatteryLevelChanged(percent, isCharging)
            }
            // Null readings are ignored, so the last known temperature stays in place.
            if (temperature != t && t != null) {
                temperature = t
                BatteryTools.temperature.value = t
            }
        }
    }
}
