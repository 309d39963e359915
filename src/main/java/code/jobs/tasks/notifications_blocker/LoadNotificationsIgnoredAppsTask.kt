/*
 * Builds the list of apps for a notification-ignore screen. All apps and the ignored-app entries
 * load in parallel. Excluded packages are dropped, and so are system apps unless the input is
 * true. Each remaining app is marked ignored when its package name appears among the ignored
 * entries. The list is sorted, and every icon is loaded before it is returned.
 */
package code.jobs.tasks.notifications_blocker

import code.data.NotificationsIgnoredAppsItemModel
import code.data.database.app.AppDBRepository
import code.data.database.notificaions.NotificationsIgnoredAppDBRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.utils.tools.IconLoader
import code.utils.tools.Tools
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class LoadNotificationsIgnoredAppsTask(private val ignoredListAppDBRepository: NotificationsIgnoredAppDBRepository, private val appRepository: AppDBRepository) : BaseTask<Any?, Any?, Any?, BaseTask.BaseTaskProgress>() {
    override suspend fun doWork(resultCallback: ResultCallback, failureThrower: FailureThrower, value: Any?): Any? {
        val showSystem = value as Boolean?
        return coroutineScope {
            val deferredApps = async { appRepository.getAll() }
            val deferredIgnoredApps = async { ignoredListAppDBRepository.getAll() }

            val showAllApps = showSystem == true

            val allApps = deferredApps.await()
            val ignoredApps = deferredIgnoredApps.await()

            withContext(Dispatchers.Default) {
                val filteredApps = allApps
                        .filterNot { app -> Tools.Static.isExcludedPackage(app.packageName) || (!showAllApps && app.isSystem) }

                val preloadIconJobs = mutableListOf<Deferred<Unit>>()

                val result = filteredApps.map { app ->
                    val isIgnored = ignoredApps.any { it.packageName == app.packageName }

                    NotificationsIgnoredAppsItemModel(app.packageName, app.name, isIgnored, null).apply {
                        // Icons load concurrently; each model's preview starts null and is filled
                        // in place.
                        preloadIconJobs.add(async {
                            preview = IconLoader.getAppIcon(packageName)
                        })
                    }
                }.sortedWith(compareBy({ !it.selected }, { it.name }))

                // The sorted list holds the same model objects, so waiting here means every
                // returned item has its icon set.
                preloadIconJobs.awaitAll()
                result
            }
        }
    }
}
