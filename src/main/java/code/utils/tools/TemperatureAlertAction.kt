/*
 * Observes battery temperature values and decides whether to raise overheat or overcool
 * notifications. Each side runs only when its setting is enabled. Both sides keep their state in
 * persisted settings: the last notified temperature, the last notify time for a two-minute
 * cooldown, and a suspend time that blocks alerts for an hour after it. The overheat side runs
 * first, and its early returns end only that block, while an early return on the overcool side
 * ends the whole call. A reading back on the safe side of a threshold clears the stored
 * temperature, so the next crossing counts as a first alert.
 */
package code.utils.tools

import code.utils.AppSettings
import code.utils.notifications.NotificationHelper
import kotlin.math.abs

object TemperatureAlertAction : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null value ends the call; a non-null value that is not a Float would fail the cast.
        val temp = p1 as Float? ?: return

        // ============================================================
        // 1) OVERHEAT (нагрівання)
        // ============================================================
        if (AppSettings.overheatAlertEnabled.value.value) run overheat@{

            // Температура знизилась нижче порогу → одразу відновлюємо
            if (temp < AppSettings.overheatAlertThreshold.value.value) {
                // Only the temperature is cleared; the last notify time stays, so the cooldown
                // still applies after a fresh crossing.
                AppSettings.SettingKey.BATTERY_OVERHEAT_LAST_NOTIFY_TEMPERATURE.remove()
                return@overheat
            }

            val cooldown = 120_000L // 2 хв
            val lastOverheatTime =
                AppSettings.SettingKey.BATTERY_OVERHEAT_LAST_NOTIFY_TIME.getLong(0L)
            val suspendedOverheatTime =
                AppSettings.SettingKey.BATTERY_OVERHEAT_NOTIFY_SUSPENDED_TIME.getLong(0L)

            // Ще не минуло 2 хвилини → не спамимо
            if (System.currentTimeMillis() < lastOverheatTime + cooldown) return@overheat

            // Сповіщення призупинене (не можна повторювати)
            if (System.currentTimeMillis() < suspendedOverheatTime + 3600L * 1000) return@overheat

            // contains is checked first so that an absent entry becomes null instead of the 0.0
            // default, which keeps first-alert detection apart from a stored zero.
            val lastOverheatTemp =
                if (AppSettings.getPreferences().contains("BATTERY_OVERHEAT_LAST_NOTIFY_TEMPERATURE")) {
                    AppSettings.getPreferences().getFloat("BATTERY_OVERHEAT_LAST_NOTIFY_TEMPERATURE", 0.0f)
                } else {
                    null
                }

            // ---- Умова 1: різниця температур < 1°C → дублюючий сигнал ----
            if (lastOverheatTemp != null && abs(temp - lastOverheatTemp) < 1f) return@overheat

            // ---- Умова 2: температура стала гіршою (≥ +1°C) → дозволяємо ----
            // lastOverheatTemp == null → дозволяємо першу тривогу

            if (lastOverheatTemp == null || lastOverheatTemp <= temp) {
                // For example, with a stored 45.0, a reading of 45.6 was dropped above as a
                // duplicate, while 46.2 notifies and stores 46.2 with the time.
                NotificationHelper.showOverheatNotification(temp)

                // зберігаємо момент і температуру
                AppSettings.SettingKey.BATTERY_OVERHEAT_LAST_NOTIFY_TEMPERATURE.putFloat(temp)
                AppSettings.SettingKey.BATTERY_OVERHEAT_LAST_NOTIFY_TIME.putLong(System.currentTimeMillis())
            } else {
                // A drop of at least 1°C that is still above the threshold only updates the stored
                // value, so a later rise from it, such as 44 to 45.1, can notify again.
                AppSettings.SettingKey.BATTERY_OVERHEAT_LAST_NOTIFY_TEMPERATURE.putFloat(temp)
            }
        }

        // ============================================================
        // 2) OVERCOOLING (дуже холодно)
        // ============================================================
        if (AppSettings.overcoolAlertEnabled.value.value) {

            // температура піднялась вище порогу → скидаємо тривогу
            if (temp > AppSettings.overcoolAlertThreshold.value.value) {
                AppSettings.SettingKey.BATTERY_OVERCOOL_LAST_NOTIFY_TEMPERATURE.remove()
                // This return ends invoke, not just this block; nothing follows it.
                return@invoke
            }

            val cooldown = 120_000L // 2 хв
            val lastCoolTime =
                AppSettings.SettingKey.BATTERY_OVERCOOL_LAST_NOTIFY_TIME.getLong(0L)
            val suspendedCoolTime =
                AppSettings.SettingKey.BATTERY_OVERCOOL_NOTIFY_SUSPENDED_TIME.getLong(0L)

            // ще не спливло 2 хвилини → не повторюємо
            if (System.currentTimeMillis() < lastCoolTime + cooldown) return@invoke

            // тривога заморожена
            if (System.currentTimeMillis() < suspendedCoolTime + 3600L * 1000) return@invoke

            // This is read the same way as the overheat value, so an absent entry means a first
            // alert.
            val lastCoolTemp =
                if (AppSettings.getPreferences().contains("BATTERY_OVERCOOL_LAST_NOTIFY_TEMPERATURE")) {
                    AppSettings.getPreferences().getFloat("BATTERY_OVERCOOL_LAST_NOTIFY_TEMPERATURE", 0.0f)
                } else {
                    null
                }

            // ---- Умова 1: різниця < 1°C → ігноруємо ----
            if (lastCoolTemp != null && abs(temp - lastCoolTemp) < 1f) return@invoke

            // ---- Умова 2: температура стала нижчою → дозволяємо ----
            if (lastCoolTemp == null || lastCoolTemp > temp) {
                // For example, with a stored 2.0, a reading of 0.5 is over 1°C lower and notifies,
                // while 1.5 was already dropped as being within 1°C.
                NotificationHelper.showOvercoolNotification(temp)

                AppSettings.SettingKey.BATTERY_OVERCOOL_LAST_NOTIFY_TEMPERATURE.putFloat(temp)
                AppSettings.SettingKey.BATTERY_OVERCOOL_LAST_NOTIFY_TIME.putLong(System.currentTimeMillis())
            } else {
                // Стало краще → тільки оновлюємо запис
                AppSettings.SettingKey.BATTERY_OVERCOOL_LAST_NOTIFY_TEMPERATURE.putFloat(temp)
            }
        }
    }
}
