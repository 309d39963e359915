/*
 * Listens to every posted notification and, when the blocker setting is on, cancels those from
 * apps stored as hidden or grouped; packages from grouped apps are also gathered into one summary
 * notification. Three flow collectors started in onCreate keep groupedApps, hiddenApps and
 * pendingPackages in step with the database. A not-exported broadcast receiver lets the rest of
 * the app close or refresh that summary, or open an app's captured notification by id. Posted
 * notifications are kept in notificationsById so their content intent can be fired later, and they
 * are saved to history when that setting is on.
 */
package code.jobs.services

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.core.content.ContextCompat
import code.data.database.notificaions.GroupedNotificationsAppDB
import code.data.database.notificaions.GroupedNotificationsAppDBRepository
import code.data.database.notificaions.HiddenNotificationsAppDB
import code.data.database.notificaions.HiddenNotificationsAppDBRepository
import code.data.database.notificaions.LastNotificationsDB
import code.data.database.notificaions.LastNotificationsDBRepository
import code.data.database.notificaions.NotificationsHistoryDB
import code.data.database.notificaions.NotificationsHistoryDBRepository
import code.di.inject
import code.utils.AppState.AppProvider
import code.utils.AppSettings
import code.utils.interfaces.TaggedMarker
import code.utils.notifications.NotificationType
import code.utils.notifications.NotificationHelper
import code.utils.tools.Tools
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import com.google.android.gms.internal.measurement.W1

class NotificationsBlockerService : NotificationListenerBase() {

    /**
     * The action and extra names form the broadcast contract between openAppNotification and the
     * receiver below.
     */
    companion object : TaggedMarker {
        const val ACTION_CLOSE_GROUP_NOTIFICATION = "ACTION_CLOSE_GROUP_NOTIFICATION"
        const val ACTION_UPDATE_GROUP_NOTIFICATION = "ACTION_UPDATE_GROUP_NOTIFICATION"
        const val ACTION_OPEN_APP_NOTIFICATION = "ACTION_OPEN_APP_NOTIFICATION"
        const val EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID"
        const val EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME"

        override fun getTAG(): String =
            W1.r(this)

        /**
         * Sends a broadcast instead of calling the service directly; the receiver registered in
         * onCreate looks up the stored notification by id and package.
         */
        fun openAppNotification(context: Context, appPackage: String, notificationId: Int) {
            Tools.log(getTAG())
            val intent = Intent(ACTION_OPEN_APP_NOTIFICATION).apply {
                putExtra(EXTRA_NOTIFICATION_ID, notificationId)
                putExtra(EXTRA_PACKAGE_NAME, appPackage)
            }
            context.sendBroadcast(intent)
        }
        
    }

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) return

            intent.action?.let {
                when (it) {
                    ACTION_CLOSE_GROUP_NOTIFICATION -> closeGroupNotifications()

                    ACTION_UPDATE_GROUP_NOTIFICATION -> updateGroupNotification()

                    ACTION_OPEN_APP_NOTIFICATION -> {
                        Tools.log(getTAG())
                        // A missing id extra reads as 0.
                        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0)
                        val appPackageName =
                            intent.getStringExtra(EXTRA_PACKAGE_NAME)
                        Tools.log(getTAG(), "appPackageName: $appPackageName")
                        // Ids are only unique within one app, so the stored entry is used only if
                        // its package matches; otherwise the app is simply launched.
                        val notification = notificationsById[notificationId]?.takeIf { it.packageName == appPackageName }
                        if (notification != null) {
                            try {
                                notification.notification.contentIntent?.send()
                            } catch (e: Exception) {
                                Tools.logE(getTAG(), "ERROR!!! openNotification, appPackageName: $appPackageName", e)
                                // Fall back to launching the app itself
                                appPackageName?.let { Tools.openApp(it) }
                            }
                            // The entry is dropped after any send attempt, whether it worked or
                            // fell back, so a later open of the same id launches the app instead.
                            notificationsById.remove(notificationId)
                        } else {
                            appPackageName?.let { Tools.openApp(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * The four repositories are filled by inject in onCreate and must not be used before it runs.
     */
    @Inject
    lateinit var historyRepository: NotificationsHistoryDBRepository

    @Inject
    lateinit var groupedAppsRepository: GroupedNotificationsAppDBRepository

    @Inject
    lateinit var hiddenAppsRepository: HiddenNotificationsAppDBRepository

    @Inject
    lateinit var lastNotificationsDBRepository: LastNotificationsDBRepository

    /**
     * This is the last notification that passed the summary and duplicate checks; it is read only
     * by the 500 ms duplicate test.
     */
    var lastNotification: StatusBarNotification? = null

    var groupedApps: List<GroupedNotificationsAppDB> = ArrayList()
    var hiddenApps: List<HiddenNotificationsAppDB> = ArrayList()
    /**
     * This list is shared state: the last-notifications collector replaces it wholesale, each
     * grouped post adds to its front, and closeGroupNotifications empties it.
     */
    val pendingPackages: ArrayList<String> = ArrayList()
    /**
     * Entries are overwritten when a later notification reuses the same id and are removed only
     * after being opened.
     */
    val notificationsById: HashMap<Int, StatusBarNotification> = HashMap()

    fun closeGroupNotifications() {
        Tools.log(getTAG())
        pendingPackages.clear()
        // Resets the stored count so it no longer reports notifications already dismissed.
        AppSettings.setGroupedNotificationsCount(0)
        NotificationHelper.hideNotification(NotificationType.GROUP_NOTIFICATIONS_BY_APP.id)
    }

    fun updateGroupNotification() {
        Tools.log(getTAG())
        // With the blocker off, nothing is shown or counted; likewise an empty pendingPackages
        // leaves any existing summary untouched.
        if (!AppSettings.isNotificationsBlockerEnabled()) {
            return
        }
        val pendingPackagesCount = pendingPackages.size
        if (pendingPackagesCount > 0) {
            // The count includes repeats: for pending [a, a, b] it is 3 while only two names are
            // listed, in no guaranteed order, since they come from a HashMap.
            AppSettings.setGroupedNotificationsCount(pendingPackagesCount)
            // Distinct package names, at most three of them are shown
            val uniquePackages = HashMap<String, String>()
            pendingPackages.forEach { uniquePackages[it] = it }
            val data = NotificationHelper.createNotification(
                ServiceType.GROUPING_NOTIFICATIONS,
                Pair(pendingPackagesCount, uniquePackages.values.take(3).toMutableList())
            )
            val type = data.first
            NotificationHelper.showNotification(type, data.second)
            // When the helper chose the smart panel, the separate group-by-app notification is
            // hidden, so the panel alone shows the grouped apps.
            if (type == NotificationType.SMART_PANEL && NotificationType.GROUP_NOTIFICATIONS_BY_APP.isEnabled()) {
                NotificationHelper.hideNotification(NotificationType.GROUP_NOTIFICATIONS_BY_APP.id)
            }
        }
    }

    override fun onCreate() {
        Tools.log(getTAG())
        super.onCreate()
        // Injection must come before the launches below, which read lateinit repositories.
        AppProvider.app.appComponent.inject(this)
        val filter = IntentFilter().apply {
            addAction(ACTION_CLOSE_GROUP_NOTIFICATION)
            addAction(ACTION_UPDATE_GROUP_NOTIFICATION)
            addAction(ACTION_OPEN_APP_NOTIFICATION)
        }
        // Not exported, so only broadcasts sent from this app reach the receiver.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Until each flow first emits, the lists are empty and no app is treated as grouped or
        // hidden.
        launch {
            lastNotificationsDBRepository.getAllFlow().collect(LastNotificationsCollector(this@NotificationsBlockerService))
        }
        launch {
            hiddenAppsRepository.getAllByFlow().collect(HiddenAppsCollector(this@NotificationsBlockerService))
        }
        launch {
            groupedAppsRepository.getAllByFlow().collect(GroupedAppsCollector(this@NotificationsBlockerService))
        }
    }

    override fun onDestroy() {
        Tools.log(getTAG())
        // unregisterReceiver throws if the receiver is not registered, so failures are ignored and
        // cleanup still continues.
        runCatching { unregisterReceiver(receiver) }
        // Clears pending packages and hides the summary so none is left showing after the service
        // stops.
        closeGroupNotifications()
        super.onDestroy()
    }

    override fun onListenerConnected() {
        Tools.log(getTAG())
    }

    override fun onListenerDisconnected() {
        Tools.log(getTAG())
    }

    /**
     * Forwards with a null ranking map so both listener entry points share one code path.
     */
    override public fun onNotificationPosted(sbn: StatusBarNotification?) {
        onNotificationPosted(sbn, null)
    }

    override public fun onNotificationRemoved(sbn: StatusBarNotification?) {
        Tools.log(getTAG(), sbn?.packageName)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?, rankingMap: NotificationListenerService.RankingMap?) {
        if (sbn == null) return
        Tools.log(getTAG(), sbn.packageName)
        Tools.log(getTAG())
        // This first pass cancels notifications from any hidden or grouped app before the summary
        // and duplicate checks, so group summaries of those apps are removed as well.
        if (AppSettings.isNotificationsBlockerEnabled()) {
            val inGrouped = groupedApps.any { it.packageName == sbn.packageName }
            val inHidden = hiddenApps.any { it.packageName == sbn.packageName }
            val blocked = inHidden || inGrouped
            if (blocked) {
                Tools.log(getTAG(), sbn.packageName)
                cancelNotification(sbn.key)
            }
        }
        // Group summaries stop here: they are not stored by id, grouped or added to history.
        if ((sbn.notification.flags and Notification.FLAG_GROUP_SUMMARY) != 0) {
            Tools.log(getTAG(), sbn.packageName)
            return
        }
        // Ignore the same notification posted again within 500 ms
        val deltaTime = sbn.postTime - (lastNotification?.postTime ?: 0)
        if (lastNotification?.key == sbn.key && deltaTime < 500) {
            Tools.log(getTAG(), sbn.packageName)
            return
        }
        lastNotification = sbn
        notificationsById[sbn.id] = sbn
        Tools.log(getTAG())
        if (AppSettings.isNotificationsBlockerEnabled()) {
            val inGrouped = groupedApps.any { it.packageName == sbn.packageName }
            val inHidden = hiddenApps.any { it.packageName == sbn.packageName }
            // A hidden app counts as blocked here only with hideOnDashClock on, and a blocked app
            // is never added to the group.
            val blocked = AppSettings.hideOnDashClock.value && inHidden
            if (!blocked && inGrouped) {
                Tools.log(getTAG())
                cancelNotification(sbn.key)
                // The newest package goes first; inserting the row below also makes the
                // last-notifications flow emit, which rebuilds pendingPackages from the table.
                pendingPackages.add(0, sbn.packageName)
                updateGroupNotification()
                launch {
                    lastNotificationsDBRepository.insert(LastNotificationsDB.fromStatusBarNotification(sbn))
                }
            }
        }
        Tools.log(getTAG())
        if (AppSettings.notificationsHistoryEnabled.value) {
            val historyDb = NotificationsHistoryDB.fromStatusBarNotification(sbn)

            // Ellipsis characters are removed only from the text used for the duplicate check;
            // historyDb itself keeps its original text.
            val text = historyDb.text.replace("\u2026", "")
            launch {
                historyRepository.insertIfNotExists(historyDb, text)
            }
        }
    }

    /**
     * Removals in all three overloads are only logged; they never change pendingPackages or
     * notificationsById.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification?, rankingMap: NotificationListenerService.RankingMap?) {
        Tools.log(getTAG(), sbn?.packageName)
    }
    override fun onNotificationRemoved(sbn: StatusBarNotification?, rankingMap: NotificationListenerService.RankingMap?, reason: Int) {
        Tools.log(getTAG(), sbn?.packageName)
    }
}
