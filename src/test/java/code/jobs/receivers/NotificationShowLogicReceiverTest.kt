/*
 * Tests the periodic reminder logic that runs on screen-on and on its own alarm. atTwoPm sets the
 * default time zone so that the current instant is 14:00 local, outside the quiet hours, and
 * restores the zone afterward. remindersShownRecently stores last-shown times that make no
 * reminder due. Each test then moves only the antivirus reminder's last-shown time back 25 hours
 * to make it due. The first test fires the armed alarm; the second shows that the main screen in
 * front holds the due reminder back until the screen is stopped.
 */
package code.jobs.receivers

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.data.providers.ForegroundStateContentProvider
import code.ui.main.MainActivity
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
 * alarm firing posts it. A due reminder waits while the main screen is in front.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationShowLogicReceiverTest {

    /**
     * One hour in milliseconds.
     */
    private val hour = 3_600_000L

    /** Runs [block] at 14:00 local time (nothing is shown from 22:00 to 08:00), with [now]. */
    private fun atTwoPm(block: (now: Long) -> Unit) {
        val zone = TimeZone.getDefault()
        val now = System.currentTimeMillis()
        // now / hour % 24 is the UTC hour h, and the offset brings it to 14: for h = 3 it is (14 -
        // 3 + 36) % 24 - 12 = 11, GMT+11; for h = 20 it is -6, GMT-6; offsets always fall in -12
        // to +11.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format((14 - (now / hour % 24).toInt() + 36) % 24 - 12)))
        try {
            block(now)
        } finally {
            // The zone is restored even when the block fails, so later tests keep the default
            // zone.
            TimeZone.setDefault(zone)
        }
    }

    /** The last session 4 hours ago and every reminder shown 3 hours ago: none is due yet. */
    private fun remindersShownRecently(now: Long) {
        // The stored alarm time starts at 0, as the second test sets it again before its second
        // screen-on.
        SettingKey.PREFS_ALARM_TIME_FOR_RUN_NOTIFICATION_BACKGROUND_SERVICE.setLong(0L)
        // Both stored next-show times are removed, so no value from an earlier run decides when
        // reminders show.
        SettingKey.PREF_TIME_SHOW_NEXT_PERIODICAL_NOTIFICATION.remove()
        SettingKey.PREF_TIME_SHOW_PERIODICAL_NOTIFICATION_AFTER_SESSION.remove()
        SettingKey.TIME_LAST_INCREMENT_SESSION_NUMBER.putLong(now - 4 * hour)
        (NotificationHelper.periodicalNotifications + NotificationType.WELCOME).forEach { shownAgo(it, now, 3 * hour) }
        NotificationType.ANTIVIRUS.setEnabled(true)
    }

    /**
     * Writes the key the reminders' last-shown times are stored under, ago milliseconds before
     * now.
     */
    private fun shownAgo(type: NotificationType, now: Long, ago: Long) =
        AppSettings.putLong(now - ago, "NOTIFICATION_LAST_SHOW_TIME_" + type.name)

    @Test
    fun theAlarmPostsADueReminderAndNoneBefore() = atTwoPm { now ->
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        remindersShownRecently(now)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()

        // Every reminder was shown 3 hours ago, so the screen-on posts nothing.
        assertFalse(NotificationType.ANTIVIRUS.isShown())
        // Only the alarm whose saved intent targets the show-logic receiver is picked from all
        // scheduled alarms.
        val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == NotificationShowLogicReceiver::class.java.name }
        // The alarm is 20 minutes after now, with a 60-second tolerance since the receiver reads
        // the clock later.
        assertEquals((now + 20 * 60_000L).toDouble(), alarm.triggerAtTime.toDouble(), 60_000.0)

        shownAgo(NotificationType.ANTIVIRUS, now, 25 * hour)
        // Sending the alarm's pending intent stands in for the alarm firing.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(NotificationType.ANTIVIRUS.isShown())
    }

    @Test
    fun noReminderIsPostedWhileTheMainScreenIsInFront() = atTwoPm { now ->
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        // The platform creates the app's provider that keeps the flag.
        Robolectric.setupContentProvider(ForegroundStateContentProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.foregroundstatecontentprovider")
        val app = AntivirusCleanerApp.getInstance()
        // setup brings the main activity to the resumed state, so it is in front.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        remindersShownRecently(now)
        // The antivirus reminder is already due here, so only the screen in front keeps it back.
        shownAgo(NotificationType.ANTIVIRUS, now, 25 * hour)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(NotificationType.ANTIVIRUS.isShown())

        // Stopping the activity takes the main screen out of the front.
        main.pause().stop()
        // The stored alarm time is set back to 0 before the second screen-on, as at the start.
        SettingKey.PREFS_ALARM_TIME_FOR_RUN_NOTIFICATION_BACKGROUND_SERVICE.setLong(0L)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(NotificationType.ANTIVIRUS.isShown())
    }
}
