/*
 * Sends the boot-completed broadcast with the smart panel and the battery schedule switched on and
 * start and end times stored. It checks that the panel notice is posted again. The battery
 * schedule alarms are picked from the shadow alarm manager by action and must trigger at the
 * stored times.
 */
package code.jobs.receivers

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.utils.AppSettings.SettingKey
import code.utils.consts.BroadcastAction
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
 * After a reboot: the boot broadcast re-posts the smart panel notification that is switched on,
 * and re-arms the battery schedule's start and end alarms at their stored times.
 */
@RunWith(RobolectricTestRunner::class)
class WakeUpReceiverTest {

    @Test
    fun bootRepostsThePanelAndReArmsTheBatterySchedule() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The start is an hour ahead, so the alarm lies in the future.
        val start = System.currentTimeMillis() + 3_600_000L
        SettingKey.SMART_PANEL_ENABLE.setBoolean(true)
        SettingKey.BATTERY_POWER_SCHEDULE_MODE_ENABLED.setBoolean(true)
        SettingKey.BATTERY_SCHEDULE_START_TIME.putLong(start)
        // The end is two hours after the start.
        SettingKey.BATTERY_SCHEDULE_END_TIME.putLong(start + 7_200_000L)
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // The panel notice is cleared first, so the boot broadcast alone must post it.
        assertFalse(NotificationType.SMART_PANEL.isShown())

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(NotificationType.SMART_PANEL.isShown())
        assertEquals(
            mapOf(BroadcastAction.BROADCAST_BATTERY_SCHEDULE_WITHING_PERIOD.action to start,
                BroadcastAction.BROADCAST_BATTERY_SCHEDULE_OUTSIDE_PERIOD.action to start + 7_200_000L),
            alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.action to it.triggerAtTime }
                .filter { it.first?.contains("BROADCAST_BATTERY_SCHEDULE") == true }.toMap())
    }
}
