package code.jobs.tasks.apps

import code.data.database.antivirus.IgnoredThreatsRepository
import code.data.database.antivirus.VirusThreatDBRepository
import code.data.database.app.AppDBRepository
import code.data.database.app.IgnoredListAppDBRepository
import code.data.database.app.IgnoredListUnusedAppsDBRepository
import code.data.database.notificaions.NotificationsIgnoredAppDBRepository

/** The clean-up of the data left by deleted apps as the screens get it. */
class AppsTask(
    appDb: AppDBRepository,
    virusThreatDb: VirusThreatDBRepository,
    ignoredThreatsDb: IgnoredThreatsRepository,
    ignoredListAppDb: IgnoredListAppDBRepository,
    ignoredListUnusedAppsDb: IgnoredListUnusedAppsDBRepository,
    notificationsIgnoredAppDb: NotificationsIgnoredAppDBRepository
) : ClearAllDataByDeletedAppsTask(appDb, virusThreatDb, ignoredThreatsDb, ignoredListAppDb, ignoredListUnusedAppsDb, notificationsIgnoredAppDb)
