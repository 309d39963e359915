package code.jobs.receivers

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.utils.AppSettings
import code.utils.AppSettings.SettingKey
import code.utils.notifications.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The charger: after an unplug of a few seconds the high-charge notice stays spent, after one of more
 * than 30 s plugging in resets it, so the next charge level posts it again.
 */
@RunWith(RobolectricTestRunner::class)
class PowerConnectStateChangeReceiverTest {

    @Test
    fun onlyALongUnplugLetsTheHighChargeNoticeFireAgain() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val battery = shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        fun send(intent: Intent) {
            app.sendBroadcast(intent)
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun charging(percent: Int) {
            notifications.cancelAll()
            battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, percent)
            send(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        }
        AppSettings.batteryMaxChargeNotifyEnabled.value = true
        AppSettings.batteryMaxChargeNotifyLevel.value = 90
        SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_LEVEL.setInt(-1)
        SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_TIME.setLong(0L)
        charging(95)
        assertTrue(NotificationType.BATTERY_MAX_CHARGE.isShown())

        send(Intent(Intent.ACTION_POWER_DISCONNECTED))
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        charging(96)
        assertFalse(NotificationType.BATTERY_MAX_CHARGE.isShown())

        send(Intent(Intent.ACTION_POWER_DISCONNECTED))
        // as if 31 s passed before the charger was plugged in again
        SettingKey.BATTERY_LAST_CHARGER_DISCONNECTED_TIME.putLong(SettingKey.BATTERY_LAST_CHARGER_DISCONNECTED_TIME.getLong(0L) - 31_000L)
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        charging(97)
        assertTrue(NotificationType.BATTERY_MAX_CHARGE.isShown())
        assertEquals(97, SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_LEVEL.getInt(-1))
    }
}
