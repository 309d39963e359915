package code.list.view.notifications_blocker

/**
 * The row of the notification blocker's hidden apps list, named as its helpers name it.
 */
typealias NotificationIgnoredAppsItemView = NotificationsIgnoredAppView
