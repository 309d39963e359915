/*
 * Produces the ignore-flagged app list for the unused-apps feature. All apps and the unused-apps
 * ignored table are fetched concurrently, and excluded packages are filtered out. Each app is
 * marked when any ignored row shares its package name. Icon loads run as sibling coroutines during
 * sorting, and awaitAll holds the return until all previews are set.
 */
package code.jobs.tasks.apps

import code.data.database.app.AppDBRepository
import code.data.database.app.IgnoredListUnusedAppsDBRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.list.item.IgnoredAppsListItemModel
import code.utils.tools.IconLoader
import code.utils.tools.Tools
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetUnusedAppsWithIgnoreTask(
    private val ignoredListRepository: IgnoredListUnusedAppsDBRepository,
    private val appRepository: AppDBRepository
) : BaseTask<Void?, Any?, List<IgnoredAppsListItemModel>, BaseTask.BaseTaskProgress>() {

    override suspend fun doWork(resultCallback: ResultCallback, failureThrower: FailureThrower, input: Void?): List<IgnoredAppsListItemModel> {
        return coroutineScope {
            // Starting both reads before awaiting lets the two queries overlap.
            val allAppsDeferred = async { appRepository.getAll() }
            val ignoredAppsDeferred = async { ignoredListRepository.getAll() }
            val appsFromDBList = allAppsDeferred
                .await()
                .filter { !Tools.isExcludedPackage(it.packageName) }

            val ignoredAppsFromDBList = ignoredAppsDeferred.await()
            val awaitList = mutableListOf<Deferred<Unit>>()
            appsFromDBList.map { model ->
                val isIgnored = ignoredAppsFromDBList.any { it.packageName == model.packageName }
                IgnoredAppsListItemModel(model.packageName, model.name, isIgnored)
                    .also { itemN ->
                        awaitList.add(
                            async {
                                // Each job mutates its own item, so the jobs share no state apart
                                // from awaitList.
                                IconLoader.getAppIcon(itemN.packageName).let { itemN.preview = it }
                            }
                        )
                    }
            }.sortedWith { a, b ->
                compareValues(!a.selected, !b.selected).let {
                    // compareValues on the negated flag puts selected items first, then name order
                    // breaks ties. For example, a selected Zoom sorts before an unselected Alarm.
                    if (it == 0) compareValues(a.name, b.name)
                    else it
                }
            }.also { awaitList.awaitAll() }

        }
    }
}
