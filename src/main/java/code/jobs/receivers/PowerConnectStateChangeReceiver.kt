/*
 * Tracks charger plug and unplug events and resets the stored battery charge-reminder state when
 * the charger returns after a real unplug. Each handled event is then passed on to
 * PowerModeManager with the plugged state.
 */
package code.jobs.receivers

import android.content.Context
import android.content.Intent
import code.utils.AppSettings
import code.utils.managers.PowerModeManager

/**
 * Ресивер для отслеживания подключения/отключения питания
 */
class PowerConnectStateChangeReceiver : BaseReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val hasPlugged: Boolean
        // A null action or any other action returns before PowerModeManager is called.
        when (intent.action ?: return) {
            Intent.ACTION_POWER_CONNECTED -> {
                val disconnectedTime = AppSettings.SettingKey.BATTERY_LAST_CHARGER_DISCONNECTED_TIME.getLong(0L)
                val connectedTime = AppSettings.SettingKey.BATTERY_LAST_CHARGER_CONNECTED_TIME.getLong(0L)
                val max2Hours = 3600000L * 2
                // The block runs when the stored connect time is not after the stored disconnect
                // time, or when less than 2 h (7,200,000 ms) have passed since that connect time.
                if (connectedTime <= disconnectedTime || System.currentTimeMillis() < (connectedTime + max2Hours)) {
                    // The reminder state is reset only when at least 30 s have passed since
                    // unplugging. A replug within 10 s keeps it. When no disconnect time is stored
                    // (0), the check is true.
                    val needClearModes = System.currentTimeMillis() >= (disconnectedTime + 1000L * 30)
                    // Clearing the disconnect time means the next connect without an unplug in
                    // between compares against the cleared value rather than this one.
                    AppSettings.SettingKey.BATTERY_LAST_CHARGER_DISCONNECTED_TIME.clear()

                    if (needClearModes) {
                        // Сбрасываем времена запоминания о том что напоминаем пользователю о зарядке аккумулятора в прошлый раз при подключении питания
                        AppSettings.SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_LEVEL.setInt(-1)
                        AppSettings.SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_TIME.setLong(0L)
                        AppSettings.SettingKey.BATTERY_MAX_CHARGE_NOTIFY_CANCELED.setBoolean(false)
                        AppSettings.SettingKey.BATTERY_MIN_CHARGE_LAST_NOTIFY_LEVEL.setInt(-1)
                        AppSettings.SettingKey.BATTERY_MIN_CHARGE_LAST_NOTIFY_TIME.setLong(0L)
                        AppSettings.SettingKey.BATTERY_MIN_CHARGE_NOTIFY_CANCELED.setBoolean(false)
                        AppSettings.SettingKey.NEED_FORCE_ACTIVATE_POWER_CHARGED_MODE.putBoolean(false)
                    }
                }
                hasPlugged = true
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
                // Only the unplug time is stored here; the connect branch reads it to judge how
                // long the charger was away.
                AppSettings.SettingKey.BATTERY_LAST_CHARGER_DISCONNECTED_TIME.putLong(System.currentTimeMillis())
                hasPlugged = false
            }

            else -> return
        }
        PowerModeManager.onPowerConnectionChanged(hasPlugged)
    }
}
