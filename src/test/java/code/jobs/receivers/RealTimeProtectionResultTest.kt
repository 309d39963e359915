/*
 * Sends an explicit broadcast to the real-time protection result receiver after storing a
 * checked-objects count and a found-threats count. Once the main looper is idle it checks that
 * both counters are reset, that the result notice is posted, and that its text carries the threat
 * count.
 */
package code.jobs.receivers

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.utils.AppSettings.SettingKey
import code.utils.notifications.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The real-time protection result: the receiver that the install worker calls takes the counted
 * checked objects and found threats, resets both and posts the result notice with them.
 */
@RunWith(RobolectricTestRunner::class)
class RealTimeProtectionResultTest {

    @Test
    fun resultReceiverResetsCountersAndPostsTheNotice() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notices are cleared, so the one found below was posted by this broadcast.
        notifications.cancelAll()
        NotificationType.REAL_TIME_PROTECTION_TREATS.setEnabled(true)
        // The checked-objects count is stored as a string, while the threat count is an int.
        SettingKey.REAL_TIME_PROTECTION_CHECKED_OBJECTS.setString("3")
        SettingKey.REAL_TIME_PROTECTION_FOUND_NEW_THREATS.setInt(2)

        // An explicit intent reaches the receiver without any action.
        app.sendBroadcast(Intent(app, ShowResultThreatScanRealTimeProtectionReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()

        // The fallback "x" is not returned, so the key holds an empty string rather than being
        // absent.
        assertEquals("", SettingKey.REAL_TIME_PROTECTION_CHECKED_OBJECTS.getString("x"))
        assertEquals(0, SettingKey.REAL_TIME_PROTECTION_FOUND_NEW_THREATS.getInt(-1))
        assertTrue(NotificationType.REAL_TIME_PROTECTION_TREATS.isShown())
        val text = notifications.activeNotifications.first { it.id == NotificationType.REAL_TIME_PROTECTION_TREATS.id }
            .notification.extras.getCharSequence("android.text").toString()
        // The text is passed as the failure message, and it must include the 2 found threats.
        assertTrue(text, text.contains("2"))
    }
}
