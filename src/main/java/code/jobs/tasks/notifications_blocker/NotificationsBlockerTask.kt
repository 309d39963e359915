package code.jobs.tasks.notifications_blocker

import code.data.database.app.AppDBRepository
import code.data.database.notificaions.GroupedNotificationsAppDBRepository
import code.data.database.notificaions.NotificationsIgnoredAppDBRepository

/** The grouped-apps loader as the notification blocker screens get it. */
class NotificationsBlockerTask(
    groupedAppsRepository: GroupedNotificationsAppDBRepository,
    appRepository: AppDBRepository,
    ignoredAppDBRepository: NotificationsIgnoredAppDBRepository
) : GroupedNotificationsTask(groupedAppsRepository, appRepository, ignoredAppDBRepository)
