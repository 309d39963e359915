package code.jobs.receivers

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.utils.AppSettings
import code.utils.AppSettings.SettingKey
import code.utils.notifications.NotificationHelper
import code.utils.notifications.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/**
 * The periodic notifications: a screen-on runs the show logic, which arms the 20-minute alarm and posts
 * nothing while every reminder was shown within its period; once the antivirus reminder is due, the
 * alarm firing posts it.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationShowLogicReceiverTest {

    @Test
    fun theAlarmPostsADueReminderAndNoneBefore() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val zone = TimeZone.getDefault()
        val hour = 3_600_000L
        val now = System.currentTimeMillis()
        // Nothing is shown from 22:00 to 08:00 local time: run at 14:00 local.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format((14 - (now / hour % 24).toInt() + 36) % 24 - 12)))
        try {
            fun shownAgo(type: NotificationType, ago: Long) = AppSettings.putLong(now - ago, "NOTIFICATION_LAST_SHOW_TIME_" + type.name)
            SettingKey.PREFS_ALARM_TIME_FOR_RUN_NOTIFICATION_BACKGROUND_SERVICE.setLong(0L)
            SettingKey.PREF_TIME_SHOW_NEXT_PERIODICAL_NOTIFICATION.remove()
            SettingKey.PREF_TIME_SHOW_PERIODICAL_NOTIFICATION_AFTER_SESSION.remove()
            SettingKey.TIME_LAST_INCREMENT_SESSION_NUMBER.putLong(now - 4 * hour)
            (NotificationHelper.periodicalNotifications + NotificationType.WELCOME).forEach { shownAgo(it, 3 * hour) }
            NotificationType.ANTIVIRUS.setEnabled(true)

            app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
            shadowOf(Looper.getMainLooper()).idle()

            assertFalse(NotificationType.ANTIVIRUS.isShown())
            val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == NotificationShowLogicReceiver::class.java.name }
            assertEquals((now + 20 * 60_000L).toDouble(), alarm.triggerAtTime.toDouble(), 60_000.0)

            shownAgo(NotificationType.ANTIVIRUS, 25 * hour)
            alarm.operation!!.send()
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(NotificationType.ANTIVIRUS.isShown())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
