/*
 * Describes each notification the app posts and keeps its bookkeeping in AppSettings and the
 * system notification manager. Each type carries a channel, an id fixed by its position and a
 * least period between shows. The time written by onShown and the time of the type's clean-up both
 * feed getNextShowTime. canShow joins the per-type switch with the system's app and channel
 * blocks, while isShown reads the live list of posted notifications. The tap goes to MainActivity
 * and the swipe to NotificationDismissReceiver, both carrying the type's name, which fromName
 * turns back into the type.
 */
package code.utils.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.TrashType
import code.jobs.receivers.NotificationDismissReceiver
import code.ui.main.MainActivity
import code.utils.AppSettings
import code.utils.AppState
import code.utils.FileSizeHelper

/**
 * One day in milliseconds: 24 × 3,600,000 = 86,400,000.
 */
private const val DAY = 24 * 3_600_000L
/**
 * Ids start here, so a type's id is 100 plus its ordinal: DEFAULT is 100 and CLEAR_CACHE, ordinal
 * 6, is 106.
 */
private const val ID_BASE = 100

/**
 * Every notification the app posts. The order is fixed: NotificationShowLogicReceiver,
 * FakeCustomNotificationActivity and TestNotificationRunnable pick the content by ordinal, and
 * MainActivity treats SMART_PANEL..SMART_PANEL_VPN_ITEM as one contiguous range of type codes.
 *
 * period is the least time between two shows of a periodical type; trashType names the clean-up
 * whose last run (AppSettings "PREFS_LAST_TIME_OPTIMIZATION_<code>") postpones it.
 */
enum class NotificationType(
    val channel: Channel = Channel.DEFAULT,
    val period: Long = DAY,
    private val trashType: TrashType.Type? = null
) {
    /**
     * Also the fallback of fromName and fromId for anything unknown.
     */
    DEFAULT,
    GENERAL,
    UPDATE,
    ADS,
    /**
     * Foreground-service notifications go to the low-importance SERVICE channel; types without a
     * channel argument use DEFAULT.
     */
    FOREGROUND_ACCESSIBILITY_SERVICE(Channel.SERVICE),
    WELCOME,
    /**
     * The CLEAR_* types, RUNNING_APPS and BATTERY_CHARGE_CONSUMPTION are the only types whose next
     * show also waits for their clean-up's last run.
     */
    CLEAR_CACHE(trashType = TrashType.Type.CACHE),
    CLEAR_APP_DATA(trashType = TrashType.Type.APP_DATA),
    CLEAR_LARGE_FILES(trashType = TrashType.Type.LARGEST_FILES),
    CLEAR_DUPLICATE_FILES(trashType = TrashType.Type.DUPLICATE_FILES),
    CLEAR_SCREENSHOTS(trashType = TrashType.Type.SCREENSHOTS),
    CLEAR_DOWNLOADS(trashType = TrashType.Type.DOWNLOADS),
    CLEAR_APKS(trashType = TrashType.Type.CLEAR_APK_FILES),
    CLEAR_UNUSED_APPS(trashType = TrashType.Type.UNUSED_APPS),
    CLEAR_TRASH_BIN(trashType = TrashType.Type.TRASH_BIN),
    RUNNING_APPS(trashType = TrashType.Type.ACCELERATION),
    BATTERY_CHARGE_CONSUMPTION(trashType = TrashType.Type.BATTERY_OPTIMIZE),
    ANTIVIRUS,
    VPN,
    /**
     * The only type with a longer period: 3 × 86,400,000 = 259,200,000 ms.
     */
    RETENTION(period = 3 * DAY),
    REBOOT_ACCESSIBILITY_SERVICE,
    VPN_IMPORTANT(Channel.VPN),
    VPN_RECOMMENDATION(Channel.VPN),
    OVERLAY_VIEW_SERVICE(Channel.SERVICE),
    NOTIFICATION_SERVICE(Channel.SERVICE),
    RESTART_NOTIFICATION_LISTENER,
    LOCK_SERVICE(Channel.SERVICE),
    WEB_SERVER(Channel.SERVICE),
    APPLOCK_FOR_NEW_APPS,
    AFTER_UNINSTALL_APP,
    BATTERY_MAX_CHARGE,
    BATTERY_MIN_CHARGE,
    BATTERY_HOT,
    BATTERY_COLD,
    SUGGEST_CHECK_AFTER_INSTALL,
    REAL_TIME_PROTECTION_TREATS,
    AFTER_INSTALL_APP,
    /**
     * isEnabled reports whether this standing notification is posted, not the user's switch.
     */
    GROUP_NOTIFICATIONS_BY_APP(Channel.GROUPING),
    OPTIMIZATION_FINISHED,
    FIND_VIRUS,
    /**
     * Keep SMART_PANEL through SMART_PANEL_VPN_ITEM adjacent, since their type codes are read as
     * one range; a type added inside or before it shifts every later id and code.
     */
    SMART_PANEL(Channel.SMART_PANEL),
    SMART_PANEL_CLEAR_CACHE_ITEM(Channel.SMART_PANEL),
    SMART_PANEL_RUNNING_APPS_ITEM(Channel.SMART_PANEL),
    SMART_PANEL_BATTERY_ITEM(Channel.SMART_PANEL),
    SMART_PANEL_ANTIVIRUS_ITEM(Channel.SMART_PANEL),
    SMART_PANEL_LOCK_APPS_ITEM(Channel.SMART_PANEL),
    SMART_PANEL_NOTIFICATION_GROUPING_ITEM(Channel.SMART_PANEL),
    SMART_PANEL_VPN_ITEM(Channel.SMART_PANEL);

    /** The notification id. */
    @JvmField
    val id: Int = ID_BASE + ordinal

    /**
     * Equal to the ordinal, so codes run from 0 and shift whenever a type is inserted before
     * another.
     */
    val typeCode: Int
        get() = ordinal

    /** The default size of a notification's picture: the large icon's on this device, in pixels. */
    val width: Int
        get() = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)

    /**
     * Read from the resources on every access, like width.
     */
    val height: Int
        get() = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)

    /**
     * The channels the types are posted in.
     */
    enum class Channel(val channelId: String, private val nameRes: Int, val importance: Int) {
        // Each channel id stays fixed once created on a device, so the ids here must not change.
        DEFAULT("channel_default", R.string.notifications, NotificationManager.IMPORTANCE_DEFAULT),
        SERVICE("channel_service", R.string.text_foreground_service_notification, NotificationManager.IMPORTANCE_LOW),
        SMART_PANEL("channel_smart_panel", R.string.recommended_smart_panel_enable_title, NotificationManager.IMPORTANCE_LOW),
        GROUPING("channel_grouping", R.string.text_group, NotificationManager.IMPORTANCE_LOW),
        VPN("channel_vpn", R.string.vpn, NotificationManager.IMPORTANCE_LOW);

        // Looked up on each read, so it follows the current locale.
        val channelName: String
            get() = FileSizeHelper.getString(nameRes)

        // Below Android O there are no channels and this does nothing; every channel must be
        // created before a type in it is posted there.
        fun create(manager: NotificationManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(NotificationChannel(channelId, channelName, importance))
            }
        }
    }

    /**
     * The application context, fetched on each use.
     */
    private val context: Context
        get() = AppState.AppProvider.app

    /**
     * The user's switch for this type in the notification settings; for the two standing
     * notifications, the smart panel and the grouped notifications, whether it is posted now.
     */
    fun isEnabled(): Boolean =
        if (this == SMART_PANEL || this == GROUP_NOTIFICATIONS_BY_APP) isShown() else isSwitchedOn()

    /**
     * A type never switched off counts as on.
     */
    private fun isSwitchedOn(): Boolean = AppSettings.getBoolean(KEY_ENABLED + name, true)

    /**
     * Writes under the same key isSwitchedOn reads, e.g. "NOTIFICATION_ENABLED_VPN".
     */
    fun setEnabled(enabled: Boolean) = AppSettings.saveBoolean(KEY_ENABLED + name, enabled)

    /** Switched on, and notifications of the app and of the channel are allowed. */
    fun canShow(): Boolean {
        // Checked in order: the user's switch in the app, then system-wide blocking of the app's
        // notifications.
        if (!isSwitchedOn()) return false
        val compat = NotificationManagerCompat.from(context)
        if (!compat.areNotificationsEnabled()) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel that does not exist yet is null and does not block; only a channel the
            // user set to none does.
            val ch = compat.getNotificationChannel(channel.channelId)
            if (ch != null && ch.importance == NotificationManager.IMPORTANCE_NONE) return false
        }
        return true
    }

    /** The notification is posted now. */
    fun isShown(): Boolean =
        AppState.AppProvider.notificationManager?.activeNotifications?.any { it.id == id } ?: false

    /**
     * Works only through the app's notification manager; when that is null nothing is cancelled.
     */
    fun cancel() {
        AppState.AppProvider.notificationManager?.cancel(id)
    }

    /**
     * Same as cancel.
     */
    fun cancelNotification() = cancel()

    /** Records the show time. */
    fun onShown() = AppSettings.putLong(System.currentTimeMillis(), KEY_LAST_SHOW + name)

    /**
     * 0 until the first onShown.
     */
    fun getLastShowTime(): Long = AppSettings.getLong(KEY_LAST_SHOW + name, 0L)

    /** When the user last ran the clean-up of this type; 0 for types without one. */
    fun getLastActionTime(): Long =
        trashType?.let { AppSettings.getLong("PREFS_LAST_TIME_OPTIMIZATION_" + it.code, 0L) } ?: 0L

    /** A period after the last show and after the last run of its clean-up. */
    fun getNextShowTime(): Long = maxOf(getLastShowTime(), getLastActionTime()) + period

    /** The start of the current session, for the retention notification. */
    fun getStartSessionTime(): Long =
        AppSettings.SettingKey.TIME_LAST_INCREMENT_SESSION_NUMBER.getLong(0L)

    /**
     * Opens the main screen with this type in TYPE_NOTIFICATION and the payload in
     * PAYLOAD_NOTIFICATION.
     */
    fun getPendingIntent(payload: Bundle?): PendingIntent {
        // CLEAR_TOP brings an existing main screen forward instead of stacking a new one on top of
        // it.
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("TYPE_NOTIFICATION", name)
        // Without a payload the extra is left out, not stored as null.
        if (payload != null) intent.putExtra("PAYLOAD_NOTIFICATION", payload)
        // The id is the request code, so each type keeps its own PendingIntent; with
        // FLAG_UPDATE_CURRENT a later call for the same type replaces the extras, and so the
        // payload, of the earlier one.
        return PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /** Tells NotificationDismissReceiver when the user swipes the notification away. */
    fun getDeleteIntent(): PendingIntent {
        // The same request code as the content intent does not collide, because this one is a
        // broadcast to another component.
        val intent = Intent(context, NotificationDismissReceiver::class.java).putExtra("TYPE_NOTIFICATION", name)
        return PendingIntent.getBroadcast(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The keys are prefixes; the type's name is appended to them.
     */
    companion object {
        private const val KEY_ENABLED = "NOTIFICATION_ENABLED_"
        private const val KEY_LAST_SHOW = "NOTIFICATION_LAST_SHOW_TIME_"
        private const val KEY_LAST_DISMISS = "NOTIFICATION_LAST_DISMISS_TIME_"

        /** DEFAULT for an unknown name. */
        @JvmStatic
        fun fromName(name: String?): NotificationType = entries.firstOrNull { it.name == name } ?: DEFAULT

        /** DEFAULT for an unknown id. */
        @JvmStatic
        fun fromId(id: Int): NotificationType = entries.firstOrNull { it.id == id } ?: DEFAULT
    }

    /**
     * Dismissals, recorded per type.
     */
    object NotificationIdMapper {
        /**
         * Callable as a static method from Java.
         */
        @JvmStatic
        fun onDismissed(name: String) {
            // The name goes through fromName, so an unknown name records the time under DEFAULT's
            // key.
            AppSettings.putLong(System.currentTimeMillis(), KEY_LAST_DISMISS + fromName(name).name)
        }
    }
}
