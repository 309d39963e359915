/*
 * Tests the charger connect and disconnect broadcasts through the app's receivers, idling the main
 * looper after each so they run before the checks. The first test has the high-charge notice
 * posted once and checks that a short unplug keeps it spent. It then moves the stored disconnect
 * time back 31 s, and the next connect resets it so the notice posts again. The second test drives
 * the automatic power modes and reads the shadow Wi-Fi state. Wi-Fi going off and on shows which
 * mode is active, with the low-battery mode ended on plug-in and the charging mode ended on
 * unplug.
 */
package code.jobs.receivers

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Looper
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.data.BatteryPowerModeType
import code.utils.AppSettings
import code.utils.AppSettings.SettingKey
import code.utils.managers.AutoModeType
import code.utils.managers.PowerModeManager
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
 * than 30 s plugging in resets it, so the next charge level posts it again. With "Turn off while charging"
 * on, plugging in ends the low-battery mode on the phone; unplugging ends the charging mode.
 */
@RunWith(RobolectricTestRunner::class)
class PowerConnectStateChangeReceiverTest {

    @Test
    fun onlyALongUnplugLetsTheHighChargeNoticeFireAgain() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val battery = shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each broadcast is followed by idling, so receivers have run before the next step.
        fun send(intent: Intent) {
            app.sendBroadcast(intent)
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun charging(percent: Int) {
            // Notices are cleared first, so isShown reflects only this charge broadcast.
            notifications.cancelAll()
            battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, percent)
            send(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        }
        // Alerts on, limit 90, and no earlier notice stored, so the first charge above 90 posts.
        AppSettings.batteryMaxChargeNotifyEnabled.value = true
        AppSettings.batteryMaxChargeNotifyLevel.value = 90
        SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_LEVEL.setInt(-1)
        SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_TIME.setLong(0L)
        // 95 is at least 90, so the notice posts.
        charging(95)
        assertTrue(NotificationType.BATTERY_MAX_CHARGE.isShown())

        send(Intent(Intent.ACTION_POWER_DISCONNECTED))
        // Connecting right after disconnecting is a short unplug, well under 30 s.
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        charging(96)
        // After the short unplug the notice stays spent, so 96 posts nothing.
        assertFalse(NotificationType.BATTERY_MAX_CHARGE.isShown())

        send(Intent(Intent.ACTION_POWER_DISCONNECTED))
        // as if 31 s passed before the charger was plugged in again
        SettingKey.BATTERY_LAST_CHARGER_DISCONNECTED_TIME.putLong(SettingKey.BATTERY_LAST_CHARGER_DISCONNECTED_TIME.getLong(0L) - 31_000L)
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        charging(97)
        // The long unplug reset the notice, so 97 posts it.
        assertTrue(NotificationType.BATTERY_MAX_CHARGE.isShown())
        // The stored level is now 97, the level of the charge that posted.
        assertEquals(97, SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_LEVEL.getInt(-1))
    }

    @Test
    fun pluggingInEndsTheLowBatteryModeAndUnpluggingTheChargingMode() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val wifi = app.getSystemService(WifiManager::class.java)!!
        // Automatic mode and turning the low-battery mode off while charging are both on; the
        // low-battery mode saved here turns Wi-Fi off, as the next assertion shows.
        SettingKey.BATTERY_POWER_AUTO_MODE_ENABLED.save(true)
        SettingKey.BATTERY_TURN_OFF_LOW_POWER_MODE_WHEN_CHARGING_ENABLED.setBoolean(true)
        PowerModeManager.savePowerMode(AutoModeType.AUTO_LOW, BatteryPowerModeType.MAX)
        // At 14 % and discharging the battery broadcast turns on the saved low-battery mode.
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 14)
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(wifi.isWifiEnabled)

        // Current, the mode selected on the Modes tab, comes back with its Wi-Fi on.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        // Wi-Fi back on shows the low-battery mode ended on plug-in.
        assertTrue(wifi.isWifiEnabled)

        // Maximum while charging: on with the charger, and unplugging puts Current back.
        PowerModeManager.savePowerMode(AutoModeType.AUTO_CHARGED, BatteryPowerModeType.MAX)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(wifi.isWifiEnabled)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        // Unplugging ends the charging mode, and Wi-Fi comes back on.
        assertTrue(wifi.isWifiEnabled)
    }
}
