/*
 * Feeds one RemoteMessage straight to the messaging service's onMessageReceived and, after the
 * main looper has run, checks that the update notification type is marked shown.
 */
package code.jobs.services

import android.os.Bundle
import android.os.Looper
import androidx.startup.InitializationProvider
import code.utils.notifications.NotificationType
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push messages as the messaging service receives them: an update push that gives no show times may
 * be shown at any time, and posts its notification.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    @Test
    fun anUpdatePushWithoutShowTimesPostsItsNotification() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "update")
            // The payload is a JSON string under the data key and carries no show-time fields,
            // which is the case under test.
            putString("data", """{"version": 2, "title": "Update", "message": "A new version is out"}""")
        }))
        // Idles the main looper so that work the service posted there has run before the check.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(NotificationType.UPDATE.isShown())
    }
}
