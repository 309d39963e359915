/*
 * Checks notification grouping from the Protection tab with the blocker's listener access already
 * recorded in secure settings. The grouping tab, a child fragment of the blocker screen, is
 * switched on, and a tap on the messenger row is awaited in the grouped repository.
 * NotificationsBlockerService is then built directly and handed a posted notification, and the
 * active notification list going empty shows the notification was cancelled. The options menu
 * handler is then called straight away to open the grouped notifications. The test goes back to
 * the blocker and checks that the stored notifications were kept.
 */
package code.ui.main_protection.notifications_blocker

import android.app.Notification
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.data.OptionsMenuItem
import code.data.database.app.AppDB
import code.jobs.services.NotificationsBlockerService
import code.list.view.notifications_blocker.NotificationsBlockerItemView
import code.ui.main.MainActivity
import code.ui.main_optimization.idleUntil
import code.ui.main_optimization.waitFor
import code.ui.main_protection._self.ProtectionFragment
import code.ui.main_protection.notifications_blocker._self.NotificationsBlockerFragment
import code.ui.main_protection.notifications_blocker.clear_notifications.ClearLastNotificationsFragment
import code.ui.main_protection.notifications_blocker.group.NotificationsGroupFragment
import code.utils.interfaces.DialogType
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Notification grouping from the Protection tab: the blocker's grouping tab turns the section on and
 * lists the apps, a tap puts one in the grouped list, the blocker service then cancels that app's
 * next notification, and the grouped notifications that the blocker's menu opens list it; back from
 * them, the blocker shows again, and they stay stored.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsGroupTest {

    @Test
    fun groupedAppsNextNotificationIsCancelledAndListedUnderTheGroup() {
        // Creating the androidx startup provider by hand runs the app's initializers before the
        // component graph is read.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val graph = app.appComponent.appComponentImpl
        // Notification access as the system's listener settings record it once the user allows it.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/${NotificationsBlockerService::class.java.name}")
        // The app row is stored before MainActivity starts, so the grouping list can show
        // Messenger.
        runBlocking(Dispatchers.IO) { graph.appRepository.get().insert(AppDB(packageName = "com.example.messenger", name = "Messenger")) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Setting selectedItemId switches tabs the same way a tap on the bottom navigation does.
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.protection_graph
        shadowOf(Looper.getMainLooper()).idle()
        (host.childFragmentManager.primaryNavigationFragment as ProtectionFragment).binding.notificationBlockerCardView.layout.btnAction.performClick()
        val blocker = waitFor({ host.childFragmentManager.primaryNavigationFragment }) { it is NotificationsBlockerFragment } as NotificationsBlockerFragment
        // singleOrNull keeps the wait polling until exactly one grouping fragment is attached
        // under the blocker.
        val group = waitFor({ blocker.childFragmentManager.fragments.filterIsInstance<NotificationsGroupFragment>().singleOrNull() }) { it != null }!!
        // The section has to be switched on before its list of apps is filled.
        group.binding.actionEnableSection.performClick()
        val row = waitFor({ group.binding.list.children.filterIsInstance<NotificationsBlockerItemView>().firstOrNull { it.model?.packageName == "com.example.messenger" } }) { it != null }!!
        assertEquals("Messenger", row.layout.titleView.text.toString())
        row.performClick()
        // The tap's write is asynchronous, so the grouped repository is polled until Messenger is
        // in it.
        waitFor({ runBlocking(Dispatchers.IO) { graph.groupedNotificationsRepository.get().getAll() } }) { it.any { app -> app.packageName == "com.example.messenger" } }

        // Only create() runs; the service's groupedApps fill in asynchronously, hence the wait on
        // the next line.
        val service = Robolectric.buildService(NotificationsBlockerService::class.java).create().get()
        waitFor({ service.groupedApps }) { it.any { app -> app.packageName == "com.example.messenger" } }
        val notification = Notification.Builder(app, "messages").setContentTitle("From Messenger").setContentText("Hello").build()
        // A notification for Messenger, using the public constructor: package and op package, id
        // 1, no tag, uid 10_001, initial pid 0, the current user, no override group key, and the
        // time it was posted.
        val posted = StatusBarNotification("com.example.messenger", "com.example.messenger", 1, null, 10_001, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
        // Adding it to the shadow's active list first gives the service's cancel something to
        // remove, so an empty list afterwards means it was cancelled.
        shadowOf(service).addActiveNotification(posted)
        service.onNotificationPosted(posted)
        // The comparison with an empty list fails with the packages still shown if the cancel
        // never happens.
        assertEquals(emptyList<String>(), waitFor({ service.activeNotifications.map { it.packageName } }) { it.isEmpty() })

        // The menu is not opened; the handler gets the grouped item's index in the presenter's own
        // list, the same index a pick from that menu gives.
        val options = group.presenter.getOptionsMenuItems()
        group.isHandled(DialogType.NOTIFICATION_MAIN_OPTIONS_MENU, options.indexOf(OptionsMenuItem.OPEN_GROUPED_NOTIFICATION), null)
        val grouped = waitFor({ host.childFragmentManager.primaryNavigationFragment }) { it is ClearLastNotificationsFragment } as ClearLastNotificationsFragment
        // findViewsWithText matches text case-insensitively as a substring, so exactly one match
        // means the notification is listed once.
        val shown = waitFor({ ArrayList<View>().also { grouped.binding.list.findViewsWithText(it, "From Messenger", View.FIND_VIEWS_WITH_TEXT) } }) { it.isNotEmpty() }
        assertEquals(1, shown.size)
        // Back from them, the app runs on with the blocker in front.
        main.onBackPressedDispatcher.onBackPressed()
        // Waits for the back press to bring the blocker screen back as the primary navigation
        // fragment.
        assertTrue(waitFor({ host.childFragmentManager.primaryNavigationFragment }) { it is NotificationsBlockerFragment } is NotificationsBlockerFragment)
        // Closing them leaves the grouped notifications stored.
        assertFalse(idleUntil(1_000) { runBlocking(Dispatchers.IO) { graph.lastNotificationsRepository.get().getAll() }.isEmpty() })
    }
}
