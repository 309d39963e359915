/*
 * Builds the app's notifications and posts them through the system NotificationManager. Every
 * builder starts from builder(), which makes sure the type's channel exists and sets its content
 * and delete intents. The per-type show functions put together title, text and a payload Bundle
 * and go through showIfAllowed, which checks the type's canShow gate. showNotification then posts
 * under the type's id and records the show. Services get their ongoing notifications from
 * getForegroundNotification or createNotification(ServiceType, data), and createRemoteViews
 * redraws a notification from its payload.
 */
package code.utils.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.VPNCustomNotificationType
import code.utils.AppState
import code.utils.FileSizeHelper
import code.utils.tools.BatteryTools
import code.utils.tools.IconLoader
import code.utils.tools.Tools
import code.jobs.services.ServiceType
import code.utils.AppSettings

/**
 * Builds and posts the app's notifications, one show function per [NotificationType]. Every
 * content intent opens MainActivity with the type and a payload bundle that
 * FakeCustomNotificationActivity reads back by the same keys.
 */
object NotificationHelper {

    private const val TAG = "NotificationHelper"

    @JvmField
    val instance = this

    /**
     * The application context from AppState, read on each access.
     */
    private val context: Context
        get() = AppState.AppProvider.app

    /** Types shown on the periodical schedule, each after its own period. */
    val periodicalNotifications: List<NotificationType> = listOf(
        NotificationType.CLEAR_CACHE,
        NotificationType.CLEAR_APP_DATA,
        NotificationType.CLEAR_LARGE_FILES,
        NotificationType.CLEAR_DUPLICATE_FILES,
        NotificationType.CLEAR_SCREENSHOTS,
        NotificationType.CLEAR_DOWNLOADS,
        NotificationType.CLEAR_APKS,
        NotificationType.CLEAR_UNUSED_APPS,
        NotificationType.CLEAR_TRASH_BIN,
        NotificationType.RUNNING_APPS,
        NotificationType.BATTERY_CHARGE_CONSUMPTION,
        NotificationType.ANTIVIRUS,
        NotificationType.VPN,
        NotificationType.RETENTION
    )

    /** The periodical types that go first, ordered by their next show time. */
    val priorityNotifications: List<NotificationType> = listOf(
        NotificationType.CLEAR_CACHE,
        NotificationType.RUNNING_APPS,
        NotificationType.BATTERY_CHARGE_CONSUMPTION
    )

    /** The other periodical types. */
    val regularNotifications: List<NotificationType> = listOf(
        NotificationType.CLEAR_APP_DATA,
        NotificationType.CLEAR_LARGE_FILES,
        NotificationType.CLEAR_DUPLICATE_FILES,
        NotificationType.CLEAR_SCREENSHOTS,
        NotificationType.CLEAR_DOWNLOADS,
        NotificationType.CLEAR_APKS,
        NotificationType.CLEAR_UNUSED_APPS,
        NotificationType.CLEAR_TRASH_BIN,
        NotificationType.ANTIVIRUS,
        NotificationType.VPN
    )

    /** The latest show time of the given types; 0 if none was shown. */
    fun getPreviousNotificationDate(vararg types: NotificationType): Long =
        types.maxOfOrNull { it.getLastShowTime() } ?: 0L

    // ---- channels ----

    fun createNotificationChannel(manager: NotificationManager, type: NotificationType) {
        type.channel.create(manager)
    }

    /** Creates every channel, so the system settings list them all. */
    fun createAllChannels(manager: NotificationManager) {
        NotificationType.Channel.entries.forEach { it.create(manager) }
    }

    // ---- building ----

    fun getNotificationId(type: NotificationType): Int = type.id

    private fun builder(type: NotificationType, payload: Bundle? = null): NotificationCompat.Builder {
        // Ensures the channel exists before every build. When the manager is unavailable, the
        // builder is still returned.
        AppState.AppProvider.notificationManager?.let { createNotificationChannel(it, type) }
        return NotificationCompat.Builder(context, type.channel.channelId)
            .setSmallIcon(R.drawable.ic_notification_black_18dp)
            .setContentIntent(type.getPendingIntent(payload))
            .setDeleteIntent(type.getDeleteIntent())
            .setAutoCancel(true)
    }

    /**
     * The same text goes into BigTextStyle, so long text can be expanded; text may be null.
     */
    private fun build(type: NotificationType, title: String, text: String?, payload: Bundle? = null): Notification =
        builder(type, payload)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .build()

    /**
     * Reads string resources through FileSizeHelper rather than this context.
     */
    private fun string(id: Int): String = FileSizeHelper.getString(id)

    /** The notification that stands for the type when nothing else is known. */
    fun createNotification(type: NotificationType): Notification = when (type) {
        // Only the smart panel has its own layout; every other type gets the generic
        // foreground-service text.
        NotificationType.SMART_PANEL -> createSmartPanelNotification()
        else -> build(type, string(R.string.app_name), string(R.string.text_foreground_service_notification))
    }

    private fun createSmartPanelNotification(): Notification {
        // Each label gets its own item type's intent, so tapping a label opens that feature; these
        // intents carry no payload.
        val views = RemoteViews(context.packageName, R.layout.notification_content_smart_panel).apply {
            setTextViewText(R.id.tvClear, string(R.string.cleaning))
            setTextViewText(R.id.tvRunningApps, string(R.string.running_apps_smart_panel_notification_title))
            setTextViewText(R.id.tvBattery, string(R.string.battery))
            setTextViewText(R.id.tvAntivirus, string(R.string.antivirus))
            setTextViewText(R.id.tvVpn, string(R.string.vpn))
            setOnClickPendingIntent(R.id.tvClear, NotificationType.SMART_PANEL_CLEAR_CACHE_ITEM.getPendingIntent(null))
            setOnClickPendingIntent(R.id.tvRunningApps, NotificationType.SMART_PANEL_RUNNING_APPS_ITEM.getPendingIntent(null))
            setOnClickPendingIntent(R.id.tvBattery, NotificationType.SMART_PANEL_BATTERY_ITEM.getPendingIntent(null))
            setOnClickPendingIntent(R.id.tvAntivirus, NotificationType.SMART_PANEL_ANTIVIRUS_ITEM.getPendingIntent(null))
            setOnClickPendingIntent(R.id.tvVpn, NotificationType.SMART_PANEL_VPN_ITEM.getPendingIntent(null))
        }
        // Ongoing and not cancelled on tap, so it stays in the shade. It alerts only the first
        // time, so re-posting it to update it stays quiet.
        return builder(NotificationType.SMART_PANEL)
            .setCustomContentView(views)
            .setOngoing(true)
            .setAutoCancel(false)
            .setOnlyAlertOnce(true)
            .build()
    }

    /** The notification of a foreground service, with the given text. */
    fun getServiceNotification(type: NotificationType, text: String): Notification =
        builder(type)
            .setContentTitle(string(R.string.app_name))
            .setContentText(text)
            .setOngoing(true)
            .setAutoCancel(false)
            .build()

    fun getOverlayServiceNotification(type: NotificationType): Notification =
        getServiceNotification(type, string(R.string.text_foreground_service_notification))

    /**
     * The notification a foreground service or worker of the kind shows while it runs, posted
     * under [type] (the kind's own type unless another is asked for).
     */
    fun getForegroundNotification(
        action: ServiceType,
        type: NotificationType = action.notificationType()
    ): Pair<NotificationType, Notification> {
        // Creates the channel for the chosen type, which may differ from the kind's own type.
        AppState.AppProvider.notificationManager?.let { createNotificationChannel(it, type) }
        val notification = when (action) {
            ServiceType.PERMISSIONS_OVERLAY_VIEW -> getOverlayServiceNotification(type)
            // The web server notification is built with WEB_SERVER's channel and intents. If
            // building it fails, a generic service notification for type is used.
            ServiceType.WEB_SERVER -> getWebServerNotification()?.second
                ?: getServiceNotification(type, string(R.string.text_foreground_service_notification))
            ServiceType.LOCK_APP_USAGE_STATS -> getServiceNotification(type, string(R.string.lock_service_notification_message))
            ServiceType.UPDATE_CONFIG, ServiceType.NOTIFICATIONS, ServiceType.NOTIFICATION_COLLECTOR_MONITOR ->
                getServiceNotification(type, string(R.string.text_main_foreground_service_notification))
            else -> getServiceNotification(type, string(R.string.text_foreground_service_notification))
        }
        // The pair tells the caller which id to post under.
        return type to notification
    }

    /**
     * The notification of the kind for the given data. For GROUPING_NOTIFICATIONS the data is the
     * count of held-back notifications with their packages: shown in the smart panel while it is on,
     * else in the group notification.
     */
    fun createNotification(action: ServiceType, data: Any?): Pair<NotificationType, Notification> {
        if (action == ServiceType.GROUPING_NOTIFICATIONS) {
            // Expects a Pair whose first element is the Int count; any other data counts as 0. The
            // second element is not read here.
            val count = ((data as? Pair<*, *>)?.first as? Int) ?: 0
            // While the smart panel is on, it takes the group notification's place and the count
            // is not used.
            return if (AppSettings.isSmartPanelEnabled()) {
                NotificationType.SMART_PANEL to createNotification(NotificationType.SMART_PANEL)
            } else {
                NotificationType.GROUP_NOTIFICATIONS_BY_APP to
                    getGroupAppsNotification(NotificationType.GROUP_NOTIFICATIONS_BY_APP, count)
            }
        }
        // Every other kind gets its foreground notification under its own type.
        return getForegroundNotification(action)
    }

    /** The notification of the PC file transfer server, with its address. */
    fun getWebServerNotification(): Pair<NotificationType, Notification>? {
        val type = NotificationType.WEB_SERVER
        return try {
            // Built from the device's IP and a fixed port. If getting the IP throws, the error is
            // caught and null is returned, so callers fall back.
            val address = "http://" + Tools.getIpAddress(context) + ":7777"
            type to getServiceNotification(type, string(R.string.recommended_file_pc_title) + ": " + address)
        } catch (e: Throwable) {
            Tools.logE(TAG, "ERROR!!! getWebServerNotification()", e)
            null
        }
    }

    /** The group notification of the blocked notifications: count of apps. */
    fun getGroupAppsNotification(type: NotificationType, count: Int): Notification =
        build(
            type,
            string(R.string.text_group),
            FileSizeHelper.getStringFormatted(R.string.found_app_value, count.toString()),
            Bundle().apply { putLong("SIZE", count.toLong()) }
        )

    /**
     * The VPN notification for the state; the second element is its custom view when one is set.
     */
    fun createVpnNotification(
        customType: VPNCustomNotificationType,
        countryName: String,
        ip: String,
        currentTime: Long? = null,
        countryFlag: Bitmap? = null
    ): Triple<NotificationType, RemoteViews?, Notification> {
        // Every VPN state posts under this one type, so a new state replaces the previous
        // notification.
        val type = NotificationType.VPN_IMPORTANT
        val text = when (customType) {
            VPNCustomNotificationType.VPN_CONNECTING -> string(R.string.connecting)
            VPNCustomNotificationType.VPN_CONNECT -> "$countryName ($ip)"
            VPNCustomNotificationType.NO_INTERNET -> string(R.string.vpn_waiting_restore_internet_connection)
            VPNCustomNotificationType.VPN_DISABLE -> string(R.string.vpn) + " " + string(R.string.disabled)
            // A null or negative time shows as "0:00".
            VPNCustomNotificationType.TIME_LEFT -> FileSizeHelper.getStringFormatted(
                R.string.time_left_value, formatDuration(maxOf(0L, (currentTime ?: 0L)))
            )
        }
        val payload = Bundle().apply {
            putString("CUSTOM_TYPE", customType.name)
            putString("TEXT", text)
            // NUMBER is 0 when no time is given.
            putLong("NUMBER", currentTime ?: 0L)
            // The flag key is present only when a bitmap was given.
            if (countryFlag != null) putParcelable("IMAGE", countryFlag)
        }
        val notification = builder(type, payload)
            .setContentTitle(string(R.string.vpn))
            .setContentText(text)
            .setLargeIcon(countryFlag)
            .setOngoing(customType != VPNCustomNotificationType.VPN_DISABLE)
            .setOnlyAlertOnce(true)
            .build()
        // The middle element is always null here: no custom view is built.
        return Triple(type, null, notification)
    }

    /** Posts the VPN recommendation with the flag loaded from imageUrl. */
    suspend fun showVpnCustomNotification(imageUrl: String, customType: VPNCustomNotificationType) {
        // A failed flag load only drops the icon; the notification is still built.
        val flag = runCatching { IconLoader.getBitmapByUrl(context, imageUrl) }.getOrNull()
        val type = NotificationType.VPN_RECOMMENDATION
        if (!type.canShow()) return
        val payload = Bundle().apply {
            putString("CUSTOM_TYPE", customType.name)
            putString("TEXT", string(R.string.recommended_vpn_use_desc))
            if (flag != null) putParcelable("IMAGE", flag)
        }
        val notification = builder(type, payload)
            .setContentTitle(string(R.string.recommended_vpn_use_title))
            .setContentText(string(R.string.recommended_vpn_use_desc))
            .setLargeIcon(flag)
            .build()
        showNotification(type, notification)
    }

    /** The content of a notification as the fake panel draws it. */
    fun createRemoteViews(type: NotificationType, payload: Any?, payloadBundle: Bundle?, isFake: Boolean): RemoteViews {
        // Title and text come from the TITLE and TEXT keys that payloadWith writes.
        val (title, text) = contentOf(type, payloadBundle)
        val notification = builder(type, payloadBundle).setContentTitle(title).setContentText(text).build()
        // From API 24 on, recoverBuilder regenerates the standard content view; older versions use
        // the notification's own contentView.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Notification.Builder.recoverBuilder(context, notification).createContentView()
        } else {
            @Suppress("DEPRECATION")
            notification.contentView
        }
    }

    private fun contentOf(type: NotificationType, payload: Bundle?): Pair<String, String?> = when (type) {
        // The smart panel uses fixed strings; other types read their payload and fall back to the
        // app name.
        NotificationType.SMART_PANEL -> string(R.string.recommended_smart_panel_enable_title) to
                string(R.string.recommended_smart_panel_enable_desc)
        else -> (payload?.getString("TITLE") ?: string(R.string.app_name)) to payload?.getString("TEXT")
    }

    // ---- posting ----

    /** Posts the notification under the type's id and records the show; null does nothing. */
    fun showNotification(type: NotificationType, notification: Notification?) {
        // A null notification or a missing manager posts nothing.
        if (notification == null) return
        val manager = AppState.AppProvider.notificationManager ?: return
        try {
            createNotificationChannel(manager, type)
            // Posting under the type's id replaces any earlier notification of the same type.
            manager.notify(type.id, notification)
            // The show is recorded only after notify succeeds. Failures are logged and not
            // recorded.
            type.onShown()
        } catch (e: Throwable) {
            Tools.logCrash(TAG, "ERROR!!! showNotification($type)", e)
        }
    }

    /** Posts the type's notification as [createNotification] builds it. */
    fun showNotification(type: NotificationType, id: Int) {
        val manager = AppState.AppProvider.notificationManager ?: return
        createNotificationChannel(manager, type)
        // Posts under the caller's id, not the type's. The canShow gate is not consulted here.
        manager.notify(id, createNotification(type))
        type.onShown()
    }

    private fun showIfAllowed(type: NotificationType, title: String, text: String?, payload: Bundle? = null) {
        // When the gate is closed, nothing is built or posted.
        if (type.canShow()) showNotification(type, build(type, title, text, payloadWith(payload, title, text)))
    }

    private fun payloadWith(payload: Bundle?, title: String, text: String?): Bundle =
        (payload ?: Bundle()).apply {
            putString("TITLE", title)
            if (!containsKey("TEXT")) putString("TEXT", text)
        }

    fun hideNotification(id: Int) {
        AppState.AppProvider.notificationManager?.cancel(id)
    }

    fun cancelMainNotification(manager: NotificationManager, type: NotificationType) {
        // Cancels by the type's id on the given manager.
        manager.cancel(type.id)
    }

    // ---- one per type ----

    fun showWelcomeNotification() =
        showIfAllowed(NotificationType.WELCOME, string(R.string.hello), string(R.string.check_app_need_scanning))

    /** A clean-up reminder; with a size, the size found. */
    fun showNotification(size: Long?, type: NotificationType) {
        // Each cleaning type maps to its title and description resources; any other type falls
        // back to the app name and the scan text.
        val (titleRes, descRes) = when (type) {
            NotificationType.CLEAR_CACHE -> R.string.recommended_clear_cache_title to R.string.recommended_clear_cache_desc
            NotificationType.CLEAR_APP_DATA -> R.string.recommended_clear_app_data_title to R.string.recommended_clear_app_data_desc
            NotificationType.CLEAR_LARGE_FILES -> R.string.recommended_clear_largest_files_title to R.string.recommended_clear_largest_files_desc
            NotificationType.CLEAR_DUPLICATE_FILES -> R.string.recommended_clear_duplicates_title to R.string.recommended_duplicates_without_data_desc
            NotificationType.CLEAR_SCREENSHOTS -> R.string.recommended_clear_screenshots_title to R.string.recommended_screenshots_without_data_desc
            NotificationType.CLEAR_DOWNLOADS -> R.string.recommended_clear_downloads_title to R.string.recommended_clear_downloads_desc
            NotificationType.CLEAR_APKS -> R.string.recommended_clear_apk_files_title to R.string.recommended_apk_without_data_desc
            NotificationType.CLEAR_UNUSED_APPS -> R.string.unused_apps to R.string.recommended_unused_apps_without_data_desc
            NotificationType.CLEAR_TRASH_BIN -> R.string.recommended_clear_trash_bin_title to R.string.recommended_clear_trash_bin_desc
            else -> R.string.app_name to R.string.check_app_need_scanning
        }
        // A positive size shows the formatted size; null or 0 shows the type's description. SIZE
        // is stored as a Long, 0 when null.
        val text = if (size != null && size > 0) {
            FileSizeHelper.getStringFormatted(R.string.recommended_memory_clean_action_value, FileSizeHelper.formatFileSize(size))
        } else {
            string(descRes)
        }
        showIfAllowed(type, string(titleRes), text, Bundle().apply { putLong("SIZE", size ?: 0L) })
    }

    /** Running apps to stop; the count when known. */
    fun showForceActivateModeNotification(appsCount: Int?) {
        val text = if (appsCount != null && appsCount > 0) {
            // The plural form follows the count.
            FileSizeHelper.getResources().getQuantityString(R.plurals.recommended_acceleration_desc, appsCount, appsCount)
        } else {
            string(R.string.recommended_acceleration_desc_no_count_2)
        }
        // SIZE is an Int here but a Long for the cleaning types, so readers must use the matching
        // getter.
        showIfAllowed(NotificationType.RUNNING_APPS, string(R.string.recommended_acceleration_title), text,
            Bundle().apply { putInt("SIZE", appsCount ?: 0) })
    }

    /** Apps draining the battery, with the battery level. */
    fun showBatteryChargeModeNotification(batteryLevel: Int) =
        showIfAllowed(
            NotificationType.BATTERY_CHARGE_CONSUMPTION,
            string(R.string.recommended_battery_title) + " (" +
                    FileSizeHelper.getStringFormatted(R.string.percent, batteryLevel.toString()) + ")",
            string(R.string.recommended_battery_desc_no_count),
            Bundle().apply { putInt("SIZE", batteryLevel) }
        )

    /** The antivirus scan reminder. */
    fun showClearCacheNotification() =
        showIfAllowed(NotificationType.ANTIVIRUS, string(R.string.recommended_antivirus_scan_title),
            string(R.string.recommended_antivirus_scan_desc))

    /** The VPN reminder; isFree when no server was chosen yet and no plan is active. */
    fun showVpnConnectRemindNotification(isFree: Boolean) =
        showIfAllowed(NotificationType.VPN, string(R.string.recommended_vpn_use_title),
            string(R.string.recommended_vpn_use_desc), Bundle().apply { putBoolean("ENABLE", isFree) })

    /** Brings the user back after the given time without use. */
    fun showRetentionNotification(timeWithoutUse: Long) =
        showIfAllowed(
            NotificationType.RETENTION,
            string(R.string.recommended_antivirus_scan_title),
            string(R.string.recommended_antivirus_scan_desc),
            Bundle().apply { putLong("SIZE", timeWithoutUse) }
        )

    /** An app was installed: offers to lock it. */
    fun showAppInstalledNotification(appName: String, packageName: String?) =
        showIfAllowed(
            NotificationType.APPLOCK_FOR_NEW_APPS,
            appName,
            string(R.string.recommended_app_lock_enable_desc),
            Bundle().apply {
                // This TEXT survives payloadWith, so the panel shows the app name.
                putString("TEXT", appName)
                putString("EXTRA_INSTALLED_APP_NAME", appName)
                putString("EXTRA_PACKAGE_NAME", packageName)
            }
        )

    /** An app was removed: offers to clear what it left. */
    fun showAfterUninstallNotification(appName: String) =
        showIfAllowed(
            NotificationType.AFTER_UNINSTALL_APP,
            appName,
            string(R.string.recommended_clear_app_data_desc),
            Bundle().apply { putString("TEXT", appName) }
        )

    fun showBatteryMaxChargeNotification(percent: Int) =
        showIfAllowed(NotificationType.BATTERY_MAX_CHARGE, string(R.string.battery),
            FileSizeHelper.getStringFormatted(R.string.percent, percent.toString()),
            Bundle().apply { putInt("SIZE", percent) })

    fun showBatteryMinChargeNotification(percent: Int) =
        showIfAllowed(NotificationType.BATTERY_MIN_CHARGE, string(R.string.battery),
            FileSizeHelper.getStringFormatted(R.string.percent, percent.toString()),
            Bundle().apply { putInt("SIZE", percent) })

    fun showOverheatNotification(temperature: Float) =
        showIfAllowed(NotificationType.BATTERY_HOT, string(R.string.battery_health_overheat),
            BatteryTools.formatTemperature(1, temperature).let { "${it.first} ${it.second}" },
            Bundle().apply { putFloat("SIZE", temperature) })

    fun showOvercoolNotification(temperature: Float) =
        showIfAllowed(NotificationType.BATTERY_COLD, string(R.string.battery_health_cold),
            BatteryTools.formatTemperature(1, temperature).let { "${it.first} ${it.second}" },
            Bundle().apply { putFloat("SIZE", temperature) })

    /** A new or updated app to check for threats. */
    fun showVirusAppFound(appName: String, appsCount: Int, isUpdate: Boolean) =
        showIfAllowed(
            NotificationType.SUGGEST_CHECK_AFTER_INSTALL,
            appName,
            string(R.string.check_app_need_scanning),
            Bundle().apply {
                putString("EXTRA_INSTALLED_APP_NAME", appName)
                // The app count goes under NUMBER, separate from the name.
                putInt("NUMBER", appsCount)
                putBoolean("IS_UPDATE", isUpdate)
            }
        )

    /** The result of the real-time protection checks since the last report. */
    fun showRealTimeProtectionResult(checkedCount: Int, foundThreats: Int, checkedObjects: String) =
        showIfAllowed(
            NotificationType.REAL_TIME_PROTECTION_TREATS,
            string(R.string.real_time_protection),
            if (foundThreats > 0) FileSizeHelper.getStringFormatted(R.string.detected_threats_value, foundThreats.toString())
            else string(R.string.check_app_safe),
            Bundle().apply {
                putInt("SIZE", checkedCount)
                // TEXT holds the checked objects, so the panel shows them rather than the threat
                // line.
                putString("TEXT", checkedObjects)
                putInt("CONFIDENTIALITY_FOUND", foundThreats)
            }
        )

    /** A newly installed app was checked. */
    fun showAppBlockedNotification(appName: String) =
        showIfAllowed(NotificationType.AFTER_INSTALL_APP, appName, string(R.string.check_app_need_scanning),
            Bundle().apply { putString("TEXT", appName) })

    fun showFinishedNotification() =
        showIfAllowed(NotificationType.OPTIMIZATION_FINISHED, string(R.string.app_name), string(R.string.message_success_action))

    /** A threat found in an installed app. */
    fun showThreatNotification(appName: String, virusName: String, packageName: String) =
        showIfAllowed(
            NotificationType.FIND_VIRUS,
            string(R.string.retention_antivirus_notification_title),
            appName + FileSizeHelper.getStringFormatted(R.string.wrapper_malware, virusName),
            Bundle().apply {
                putString("EXTRA_INSTALLED_APP_NAME", appName)
                // TEXT holds the virus name; the app name is under its own key.
                putString("TEXT", virusName)
                putString("EXTRA_PACKAGE_NAME", packageName)
            }
        )

    private fun formatDuration(millis: Long): String {
        // Seconds are dropped: 5,400,000 ms is 90 minutes, which gives "1:30".
        val minutes = millis / 60_000L
        // Hours are not capped at 24: 25 hours gives "25:00".
        return String.format(java.util.Locale.getDefault(), "%d:%02d", minutes / 60, minutes % 60)
    }
}
