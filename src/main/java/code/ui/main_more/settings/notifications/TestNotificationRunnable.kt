/*
 * Shows one sample notification for a given notification type, picking the branch by the type's
 * ordinal and using variant to choose between content variants. Three branches parse fixed JSON
 * with Gson into response models and hand them to RatingTokenStore. The others call
 * NotificationHelper directly with fixed sample arguments, some first building a service
 * notification from a string resource. The VPN custom branches launch a coroutine, while all
 * others finish inside run(). Ordinals with no branch, such as 0 and 20, show nothing.
 */
package code.ui.main_more.settings.notifications

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.VPNCustomNotificationType
import code.network.AdsNotificationResponse
import code.network.NotificationResponse
import code.network.UpdateNotificationResponse
import code.utils.AppState
import code.utils.FileSizeHelper as Res
import code.utils.managers.RatingTokenStore
import code.utils.notifications.NotificationHelper
import code.utils.notifications.NotificationType
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.google.gson.GsonBuilder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows a test notification of the given type; the variant selects its content.
 */
class TestNotificationRunnable(val notificationType: code.utils.notifications.NotificationType, val variant: Int) : Runnable {
    override fun run() {
        val pair = Pair(notificationType, variant)
        // This log runs before the branch is chosen, so it is written even for ordinals that end
        // up showing nothing.
        Tools.Static.logI(W1.r(NotificationHelper), "showTestNotifications(amount:1)")
        // Branches are keyed by the ordinal of the notification type
        when (pair.first.ordinal) {
            1 -> {
                // Gson maps these keys onto NotificationResponse fields by name; keys with no
                // matching field are skipped, and fields with no key keep their default values.
                var str = "{\"time_showing\":0,\"title\":\"Cleaning required!\",\"message\":\"Garbage found.\",\"show_start_time\":\"8:00\",\"show_stop_time\":\"22:00\"}"
                // A new Gson instance is created on each run; none is shared between branches.
                GsonBuilder().create().fromJson(str, NotificationResponse::class.java).let {
                    RatingTokenStore.showGeneralNotification(AppState.AppProvider.app, it)
                }
            }
            2 -> {
                var str = "{\"time_showing\":0,\"title\":\"Update Available!\",\"message\":\"Sorry for the inconvenience, you can to update the app now.\",\"url\":\"antivirus.virus.cleaner.clean.vpn.booster\",\"version\":10000}"
                // The parsed update response goes to showUpdateNotification with the application
                // context taken from AppState.AppProvider.
                GsonBuilder().create().fromJson(str, UpdateNotificationResponse::class.java).let {
                    RatingTokenStore.showUpdateNotification(AppState.AppProvider.app, it)
                }
            }
            3 -> {
                var str = "{\"time_showing\":0,\"title\":\"Ads!\",\"message\":\"Download a new antivirus.\",\"show_start_time\":\"8:00\",\"show_stop_time\":\"22:00\",\"url\":\"cleaner.antivirus\",\"is_app\":1,\"button\":\"Install\",\"rule\":\"\"}"
                GsonBuilder().create().fromJson(str, AdsNotificationResponse::class.java).let {
                    RatingTokenStore.showAdsNotification(AppState.AppProvider.app, it)
                }
            }
            4 -> {
                Tools.Static.log(W1.r(NotificationHelper), "getUpdateConfigServiceNotification()")
                // Builds a service notification from the foreground-service text and shows it
                // under the same type that was passed in.
                NotificationHelper.showNotification(notificationType, NotificationHelper.getServiceNotification(notificationType, Res.getString(R.string.text_foreground_service_notification)))
            }
            5 -> {
                NotificationHelper.showWelcomeNotification()
            }
            6 -> {
                // In ordinals 6 to 14, a variant of 0 passes null as the first argument, and any
                // other variant, negative included, passes that branch's fixed Long.
                if (variant == 0) NotificationHelper.showNotification(null, code.utils.notifications.NotificationType.CLEAR_CACHE)
                else NotificationHelper.showNotification(1360003072L, code.utils.notifications.NotificationType.CLEAR_CACHE)
            }
            7 -> {
                if (variant == 0) NotificationHelper.showNotification(null, code.utils.notifications.NotificationType.CLEAR_APP_DATA)
                else NotificationHelper.showNotification(311427072L, code.utils.notifications.NotificationType.CLEAR_APP_DATA)
            }
            8 -> {
                if (variant == 0) NotificationHelper.showNotification(null, code.utils.notifications.NotificationType.CLEAR_LARGE_FILES)
                else NotificationHelper.showNotification(416284672L, code.utils.notifications.NotificationType.CLEAR_LARGE_FILES)
            }
            9 -> {
                if (variant == 0) NotificationHelper.showNotification(null, code.utils.notifications.NotificationType.CLEAR_DUPLICATE_FILES)
                else NotificationHelper.showNotification(521142272L, code.utils.notifications.NotificationType.CLEAR_DUPLICATE_FILES)
            }
            10 -> {
                if (variant == 0) NotificationHelper.showNotification(null, code.utils.notifications.NotificationType.CLEAR_SCREENSHOTS)
                else NotificationHelper.showNotification(625999872L, code.utils.notifications.NotificationType.CLEAR_SCREENSHOTS)
            }
            11 -> {
                if (variant == 0) NotificationHelper.showNotification(null, code.utils.notifications.NotificationType.CLEAR_DOWNLOADS)
                else NotificationHelper.showNotification(730857472L, code.utils.notifications.NotificationType.CLEAR_DOWNLOADS)
            }
            12 -> {
                if (variant == 0) NotificationHelper.showNotification(null, code.utils.notifications.NotificationType.CLEAR_APKS)
                else NotificationHelper.showNotification(940572672L, code.utils.notifications.NotificationType.CLEAR_APKS)
            }
            13 -> {
                if (variant == 0) NotificationHelper.showNotification(null, code.utils.notifications.NotificationType.CLEAR_UNUSED_APPS)
                else NotificationHelper.showNotification(1045430272L, code.utils.notifications.NotificationType.CLEAR_UNUSED_APPS)
            }
            14 -> {
                if (variant == 0) NotificationHelper.showNotification(null, code.utils.notifications.NotificationType.CLEAR_TRASH_BIN)
                else NotificationHelper.showNotification(1045430272L, code.utils.notifications.NotificationType.CLEAR_TRASH_BIN)
            }
            15 -> {
                // Variant 0 passes null and any other variant passes 32.
                if (variant == 0) NotificationHelper.showForceActivateModeNotification(null)
                else NotificationHelper.showForceActivateModeNotification(32)
            }
            16 -> {
                NotificationHelper.showBatteryChargeModeNotification(50)
            }
            17 -> {
                NotificationHelper.showClearCacheNotification()
            }
            18 -> {
                NotificationHelper.showVpnConnectRemindNotification(true)
            }
            19 -> {
                NotificationHelper.showRetentionNotification(252000000)
            }
            21,
            22 -> {
                // In these two branches the variant doubles as the id that
                // VPNCustomNotificationType.parseById turns into the custom type; the image URL is
                // AppState.baseUrl followed by a fixed path.
                val customType = VPNCustomNotificationType.parseById(variant)
                val url = code.utils.AppState.baseUrl + "/images/country/it.png"
                // The coroutine runs on Dispatchers.Default under GlobalScope and is tied to no
                // lifecycle, so run() returns before the notification is shown and nothing cancels
                // the work.
                GlobalScope.launch(Dispatchers.Default) {
                    NotificationHelper.showVpnCustomNotification(url, customType)
                }
            }
            23 -> {
                // The notification is built from the passed type but shown under
                // OVERLAY_VIEW_SERVICE.
                NotificationHelper.showNotification(NotificationType.OVERLAY_VIEW_SERVICE, NotificationHelper.getOverlayServiceNotification(notificationType))
            }
            24 -> {
                Tools.Static.log(W1.r(NotificationHelper), "getNotificationServiceNotification()")
                // Ordinals 24 to 26 follow the same pattern: the notification is built for the
                // passed type with a branch-specific text, then shown under a fixed type.
                NotificationHelper.showNotification(NotificationType.NOTIFICATION_SERVICE, NotificationHelper.getServiceNotification(notificationType, Res.getString(R.string.text_main_foreground_service_notification)))
            }
            25 -> {
                Tools.Static.log(W1.r(NotificationHelper), "getRestartGroupNotificationManagerServiceNotification()")
                NotificationHelper.showNotification(NotificationType.RESTART_NOTIFICATION_LISTENER, NotificationHelper.getServiceNotification(notificationType, Res.getString(R.string.text_restart_notification_listener)))
            }
            26 -> {
                Tools.Static.log(W1.r(NotificationHelper), "getLockServiceNotification()")
                NotificationHelper.showNotification(NotificationType.LOCK_SERVICE, NotificationHelper.getServiceNotification(notificationType, Res.getString(R.string.lock_service_notification_message)))
            }
            27 -> {
                // Only the second element of the returned pair is shown; when
                // getWebServerNotification returns null, null is passed on to showNotification.
                NotificationHelper.showNotification(NotificationType.WEB_SERVER, NotificationHelper.getWebServerNotification()?.second)
            }
            28 -> {
                NotificationHelper.showAppInstalledNotification("Facebook", null)
            }
            29 -> {
                NotificationHelper.showAfterUninstallNotification("Facebook")
            }
            30 -> {
                NotificationHelper.showBatteryMaxChargeNotification(80)
            }
            31 -> {
                NotificationHelper.showBatteryMinChargeNotification(32)
            }
            32 -> {
                NotificationHelper.showOverheatNotification(100f)
            }
            33 -> {
                NotificationHelper.showOvercoolNotification(-1f)
            }
            34 -> {
                // Variants 1 to 3 choose between the count and flag combinations; any other
                // variant gives a count of 1 with the flag false.
                when (variant) {
                    1 -> NotificationHelper.showVirusAppFound("Facebook", 1, true)
                    2 -> NotificationHelper.showVirusAppFound("Facebook", 3, false)
                    3 -> NotificationHelper.showVirusAppFound("Facebook", 3, true)
                    else -> NotificationHelper.showVirusAppFound("Facebook", 1, false)
                }

            }
            35 -> {
                when (variant) {
                    // Variants 1 to 3 pick fixed argument sets; any other variant falls back to 1,
                    // 0 and the name string.
                    1 -> NotificationHelper.showRealTimeProtectionResult(1, 3, "Facebook")
                    2 -> NotificationHelper.showRealTimeProtectionResult(2, 0, "2")
                    3 -> NotificationHelper.showRealTimeProtectionResult(2, 10, "2")
                    else -> NotificationHelper.showRealTimeProtectionResult(1, 0, "Facebook")
                }

            }
            36 -> {
                NotificationHelper.showAppBlockedNotification("Telegram")
            }
            37 -> {
                Tools.Static.log(W1.r(NotificationHelper), "showGroupAppsNotification(appsCount:5)")
                // Posts through the system NotificationManager directly instead of a show helper;
                // when AppState has no manager, run() returns and nothing is shown.
                val manager = AppState.AppProvider.notificationManager ?: return
                val groupType = NotificationType.GROUP_NOTIFICATIONS_BY_APP
                val notification = NotificationHelper.getGroupAppsNotification(groupType, 5)
                // The id comes from the group type, so a later notify with the same id replaces
                // this notification instead of adding another.
                manager.notify(groupType.id, notification)
                // onShown is called only after notify has been issued, and it is skipped entirely
                // on the early return above.
                groupType.onShown()
            }
            38 -> {
                NotificationHelper.showFinishedNotification()
            }
            39 -> {
                // Passes a fixed app name, threat name and package name as sample data.
                NotificationHelper.showThreatNotification(
                    "AV Test App",
                    "Android.Malware.General",
                    "com.fsecure.eicar.antivirus.test"
                )
            }
            else -> {
                // Reached for ordinals with no sample, including 0 and 20; nothing is logged
                // beyond the initial message.
                return
            }
        }
    }
}
