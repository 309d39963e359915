/*
 * Each kind names the notification type shown while it runs. Several kinds share one:
 * UPDATE_CONFIG, NOTIFICATIONS and NOTIFICATION_COLLECTOR_MONITOR all use NOTIFICATION_SERVICE. So
 * the notification type alone does not tell which work is running.
 */
package code.jobs.services

import code.utils.notifications.NotificationType

/** The kinds of foreground work, with the notification each shows while it runs. */
enum class ServiceType(private val notification: NotificationType) {
    UPDATE_CONFIG(NotificationType.NOTIFICATION_SERVICE),
    MANUAL_STOP_APP(NotificationType.FOREGROUND_ACCESSIBILITY_SERVICE),
    NOTIFICATIONS(NotificationType.NOTIFICATION_SERVICE),
    CHECK_PERMISSIONS(NotificationType.FOREGROUND_ACCESSIBILITY_SERVICE),
    PERMISSIONS_CHECK_PERMISSIONS(NotificationType.FOREGROUND_ACCESSIBILITY_SERVICE),
    PERMISSIONS_OVERLAY_VIEW(NotificationType.OVERLAY_VIEW_SERVICE),
    LOCK_APP_USAGE_STATS(NotificationType.LOCK_SERVICE),
    NOTIFICATION_COLLECTOR_MONITOR(NotificationType.NOTIFICATION_SERVICE),
    GROUPING_NOTIFICATIONS(NotificationType.GROUP_NOTIFICATIONS_BY_APP),
    WEB_SERVER(NotificationType.WEB_SERVER);

    /**
     * The constructor value is private, so this accessor is the only way to read it.
     */
    fun notificationType(): NotificationType = notification
}
