package code.jobs.tasks.notifications_blocker

import code.data.database.app.AppDBRepository
import code.data.database.notificaions.HiddenNotificationsAppDBRepository
import code.data.database.notificaions.NotificationsIgnoredAppDBRepository

/** The hidden-apps loader as the notification blocker screens get it. */
class HiddenNotificationsTask(
    hiddenAppsRepository: HiddenNotificationsAppDBRepository,
    appRepository: AppDBRepository,
    ignoredAppDBRepository: NotificationsIgnoredAppDBRepository
) : LoadHideAppsTask(hiddenAppsRepository, appRepository, ignoredAppDBRepository)
