/*
 * Keeps the app, grouped-notification and ignored-app repositories together and adds a membership
 * check on a list of grouped apps; the class holds no state beyond those three references.
 */
package code.jobs.tasks.notifications_blocker

import code.data.database.app.AppDBRepository
import code.data.database.notificaions.GroupedNotificationsAppDB
import code.data.database.notificaions.GroupedNotificationsAppDBRepository
import code.data.database.notificaions.NotificationsIgnoredAppDBRepository

/** The repositories the grouped-apps list is built from. */
class LoadGroupAppsTask(
    val appRepository: AppDBRepository,
    val groupedAppsRepository: GroupedNotificationsAppDBRepository,
    val ignoredAppsRepository: NotificationsIgnoredAppDBRepository
) {
    /**
     * True as soon as one entry of groupedApps has exactly this package name; an empty list gives
     * false, and duplicate entries change nothing.
     */
    fun containsPackageName(packageName: String, groupedApps: List<GroupedNotificationsAppDB>): Boolean =
        groupedApps.any { it.packageName == packageName }
}
