/*
 * Loads the app rows for the hidden-notifications screen, each with its icon and hidden flag.
 * doWork reads apps, hidden apps and ignored apps concurrently, then on the default dispatcher
 * applies the same ignored and system-app filtering as the grouped task. It builds one
 * NotificationItemModel per remaining app and starts a child coroutine per row to fill its
 * preview. It waits for every icon load before sorting, so the returned rows already carry their
 * previews.
 */
package code.jobs.tasks.notifications_blocker

import code.data.NotificationItemModel
import code.data.database.app.AppDB
import code.data.database.app.AppDBRepository
import code.data.database.notificaions.HiddenNotificationsAppDB
import code.data.database.notificaions.HiddenNotificationsAppDBRepository
import code.data.database.notificaions.NotificationsIgnoredAppDBRepository
import code.data.database.notificaions.NotificationsIgnoredAppDb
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

open class LoadHideAppsTask(
    val hiddenAppsRepository: HiddenNotificationsAppDBRepository,
    val appRepository: AppDBRepository,
    val ignoredAppDBRepository: NotificationsIgnoredAppDBRepository
) : BaseTask<Boolean, Any?, List<NotificationItemModel>, BaseTask.BaseTaskProgress>() {

    override suspend fun doWork(resultCallback: ResultCallback, errorCallback: FailureThrower, param: Boolean?): List<NotificationItemModel> =
        coroutineScope {
            // Start new transactions
            val appsDef = async { appRepository.getAll() }
            val hiddenAppsDef = async { hiddenAppsRepository.getAll() }
            val ignoredAppsDef = async { ignoredAppDBRepository.getAll() }

            // What to show
            val hideAppsEnabled = param == true

            // Wait for transaction results
            val apps: List<AppDB> = appsDef.await()
            val ignoredApps: List<NotificationsIgnoredAppDb> = ignoredAppsDef.await()
            val hiddenApps: List<HiddenNotificationsAppDB> = hiddenAppsDef.await()

            withContext(Dispatchers.Default) {
                // Filter out ignored apps
                val filteredApps = apps.filter { app ->
                    ignoredApps.none { it.packageName == app.packageName }
                }.filter { app ->
                    // Excluded packages never show; system apps only when enabled, hidden apps also when disabled
                    (!Tools.isExcludedPackage(app.packageName) && (hideAppsEnabled || !app.isSystem)) ||
                        (!hideAppsEnabled && hiddenApps.containsPackageName(app.packageName))
                }

                // Collects the icon-loading jobs so they can be awaited together after all rows
                // exist.
                val deferredItems = arrayListOf<Deferred<Unit>>()

                // Convert filtered apps to NotificationItemModel
                val items = filteredApps.map { app ->
                    val isIgnored = hiddenApps.containsPackageName(app.packageName)
                    // isSelected and isHidden both start from membership in the hidden list, so a
                    // hidden app begins selected.
                    val module = NotificationItemModel(
                        appName = app.name,
                        packageName = app.packageName,
                        isSelected = isIgnored,
                        isHidden = isIgnored
                    )

                    // The load runs as a child of this withContext scope and writes into the same
                    // object that is returned in items; the preview stays unset until it finishes.
                    deferredItems.add(async {
                        module.preview = IconLoader.getAppIcon(module.packageName)
                    })

                    module
                }

                // false sorts before true, so selected rows come first and then sort by app name;
                // for example, a selected "Zeta" precedes an unselected "Alpha".
                val comparator = compareBy<NotificationItemModel> { !it.isSelected }.thenBy { it.appName }

                // Without this wait the sorted list could be returned while previews are still
                // loading.
                deferredItems.awaitAll()
                // Sort items with the comparator
                items.sortedWith(comparator)
            }
        }

    private fun List<HiddenNotificationsAppDB>.containsPackageName(packageName: String) =
        find { app ->
            app.packageName == packageName
        } != null
}
