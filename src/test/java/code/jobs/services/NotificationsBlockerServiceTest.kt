/*
 * Drives the notification blocker as the system would bind it: settings and two repositories are
 * seeded, the service is created, and three notifications are posted to it and to its shadow's
 * active list. The service loads its app lists and stores notifications off the test thread, so
 * the test polls the main looper until each result appears. The assertions cover what stays
 * active, what was stored, which packages wait for the group notice, and whether that notice is
 * marked shown.
 */
package code.jobs.services

import android.app.Notification
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.data.database.notificaions.GroupedNotificationsAppDB
import code.data.database.notificaions.HiddenNotificationsAppDB
import code.utils.AppSettings
import code.utils.notifications.NotificationType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The notification blocker as the system binds it, with grouping on: a notification from an app the
 * user grouped is cancelled, stored among the last notifications and counted in the group notice;
 * one from an app the user hid is cancelled; one from any other app stays.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsBlockerServiceTest {

    @Test
    fun cancelsGroupedAndHiddenAppsNotificationsAndStoresTheGroupedOne() = runBlocking {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val graph = app.appComponent.appComponentImpl
        // Grouping is turned on before the service is created, the setting this whole scenario
        // depends on.
        AppSettings.getGroupNotificationsEnabled().value = true
        // One grouped app and one hidden app; the mail package is in neither list, so it is the
        // one that must stay active.
        graph.groupedNotificationsRepository.get().insert(GroupedNotificationsAppDB(packageName = "com.example.chat"))
        graph.hiddenNotificationsRepository.get().insert(HiddenNotificationsAppDB(packageName = "com.example.ads"))
        // Idles the main looper every 20 ms until done() holds or 10 seconds pass; on timeout it
        // returns silently, so a late result shows up as a failed assertion below.
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }

        val service = Robolectric.buildService(NotificationsBlockerService::class.java).create().get()
        // Waits for the service to load both lists from the repositories, since posted
        // notifications are matched against them.
        idleUntil { service.groupedApps.isNotEmpty() && service.hiddenApps.isNotEmpty() }
        listOf("com.example.chat", "com.example.ads", "com.example.mail").mapIndexed { i, pkg ->
            val notification = Notification.Builder(app, "messages").setContentTitle("From $pkg").setContentText("Hello").build()
            // Each notification gets its own id and uid, e.g. the chat one id 1 and uid 10001;
            // adding it to the shadow's active list first makes the service's cancel show up as
            // its removal from activeNotifications.
            StatusBarNotification(pkg, pkg, i + 1, null, 10_001 + i, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
                .also { shadowOf(service).addActiveNotification(it) }
        }.forEach { service.onNotificationPosted(it) }
        val stored = graph.lastNotificationsRepository.get()
        // The grouped notification is stored off the test thread, so the check polls until the
        // repository is no longer empty.
        idleUntil { runBlocking { stored.getAll() }.isNotEmpty() }

        // Only the mail notification is still active: the grouped chat one and the hidden ads one
        // were both cancelled.
        assertEquals(listOf("com.example.mail"), service.activeNotifications.map { it.packageName })
        assertEquals(listOf("com.example.chat" to "From com.example.chat"), stored.getAll().map { it.packageName to it.title })
        // Only the grouped package waits for the group notice; the hidden one is cancelled without
        // being counted.
        assertEquals(listOf("com.example.chat"), service.pendingPackages)
        assertTrue(NotificationType.GROUP_NOTIFICATIONS_BY_APP.isShown())
    }
}
