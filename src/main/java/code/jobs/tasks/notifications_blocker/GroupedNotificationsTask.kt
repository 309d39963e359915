/*
 * Builds the sorted list of package names for the grouped-notifications screen from three
 * repository reads. doWork starts the app, grouped and ignored reads concurrently, awaits all
 * three, then filters on the default dispatcher. Ignored packages are dropped, and the rest are
 * kept either by the system-app flag passed in param or by their presence in the grouped list. The
 * result holds package names only, in natural string order.
 */
package code.jobs.tasks.notifications_blocker

import code.data.database.app.AppDB
import code.data.database.app.AppDBRepository
import code.data.database.notificaions.GroupedNotificationsAppDB
import code.data.database.notificaions.GroupedNotificationsAppDBRepository
import code.data.database.notificaions.NotificationsIgnoredAppDBRepository
import code.data.database.notificaions.NotificationsIgnoredAppDb
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.utils.tools.Tools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

open class GroupedNotificationsTask(
        val groupedAppsRepository: GroupedNotificationsAppDBRepository,
        val appRepository: AppDBRepository,
        val ignoredAppDBRepository: NotificationsIgnoredAppDBRepository
) : BaseTask<Boolean, Any?, List<String>, BaseTask.BaseTaskProgress>() {
    /**
     * A null param and a false param both leave hideAppsEnabled off; only true turns it on.
     */
    override suspend fun doWork(resultCallback: ResultCallback, errorCallback: FailureThrower, param: Boolean?): List<String> =
            coroutineScope {
                //Start new transactions
                val appsDef = async { appRepository.getAll() }
                val groupedAppsDef = async { groupedAppsRepository.getAll() }
                val ignoredAppsDef = async { ignoredAppDBRepository.getAll() }

                // What to show
                val hideAppsEnabled = param == true

                //Wait for transaction results
                val apps: List<AppDB> = appsDef.await()
                val ignoredApps: List<NotificationsIgnoredAppDb> = ignoredAppsDef.await()
                val groupedApps: List<GroupedNotificationsAppDB> = groupedAppsDef.await()

                withContext(Dispatchers.Default) {
                    // Worked example with param false: a system app found in the grouped list
                    // fails the first test but passes the second, so it is kept; with param true
                    // the same app is kept by the first test unless its package is excluded.
                    return@withContext apps.filter { app -> ignoredApps.find { it.packageName == app.packageName } == null }
                            .filter { app ->
                                // Excluded packages never show; system apps only when enabled, grouped apps also when disabled
                                (!Tools.isExcludedPackage(app.packageName) && (hideAppsEnabled || !app.isSystem)) ||
                                        (!hideAppsEnabled && groupedApps.containsPackageName(app.packageName))
                            }.map { module ->
                                module.packageName

                            }.sorted()
                }
            }

    /**
     * Linear scan on each call, so the filter costs apps times grouped entries.
     */
    private fun List<GroupedNotificationsAppDB>.containsPackageName(packageName: String) = find { app ->
        app.packageName == packageName
    } != null
}
