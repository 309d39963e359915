/*
 * Drives the app's battery receiver with battery-changed broadcasts while the shadow battery
 * manager reports a chosen capacity. Each broadcast is followed by idling the main looper so the
 * receiver has run before anything is checked. Notices are read back through NotificationType, and
 * the stored last-notified level shows which broadcast posted one. A second test checks that
 * exactly one receiver, dynamic or from the manifest, gets the broadcast.
 */
package code.jobs.receivers

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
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
 * The battery broadcast that the app's receiver listens to: charging past the stored limit posts the
 * high-charge notice and stores its level and time, and within five minutes a higher level posts none.
 * The broadcast reaches the app's receiver once.
 */
@RunWith(RobolectricTestRunner::class)
class BatteryAlertsTest {

    @Test
    fun highChargeNoticeFiresOnceInFiveMinutes() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val battery = shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The capacity is set before the broadcast, since the receiver reads the level from the
        // battery manager and the intent carries only the charging status.
        fun charging(percent: Int) {
            battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, percent)
            app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
            shadowOf(Looper.getMainLooper()).idle()
        }

        charging(95)
        // 95 is past the stored limit, so this charge posts the notice.
        assertTrue(NotificationType.BATTERY_MAX_CHARGE.isShown())
        // The level of the charge that posted is stored, so it reads 95.
        assertEquals(95, SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_LEVEL.getInt(-1))

        // The notice is cleared so the next check sees only what the next broadcast posts.
        notifications.cancelAll()
        charging(100)
        // Still within five minutes of the last notice, so 100 posts nothing.
        assertFalse(NotificationType.BATTERY_MAX_CHARGE.isShown())
        // The stored level stays 95, since no new notice was posted.
        assertEquals(95, SettingKey.BATTERY_MAX_CHARGE_LAST_NOTIFY_LEVEL.getInt(-1))
    }

    @Test
    fun oneBatteryBroadcastReachesOneReceiver() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val battery = Intent(Intent.ACTION_BATTERY_CHANGED)
        // Receivers registered at run time and those declared in the manifest are joined, so a
        // second registration of either kind would show up.
        val receivers = shadowOf(app).getReceiversForIntent(battery).map { it.javaClass } +
            app.packageManager.queryBroadcastReceivers(battery, 0).map { Class.forName(it.activityInfo.name) }
        assertEquals(listOf(BatteryChangeReceiver::class.java), receivers)
    }
}
