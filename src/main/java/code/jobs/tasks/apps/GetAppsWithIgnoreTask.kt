/*
 * Builds the app list with ignore flags. The app table and ignored table are read concurrently,
 * and apps rejected by Tools.isExcludedPackage are dropped. Each remaining app is flagged when its
 * package name appears in the ignored rows. Icons load in parallel while the list is sorted, and
 * the list is returned only after every icon has been assigned.
 */
package code.jobs.tasks.apps

import code.data.database.app.AppDBRepository
import code.data.database.app.IgnoredListAppDBRepository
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

class GetAppsWithIgnoreTask(
    private val ignoredListAppDBRepository: IgnoredListAppDBRepository,
    private val appRepository: AppDBRepository
) : BaseTask<Void?, Any?, List<IgnoredAppsListItemModel>, BaseTask.BaseTaskProgress>() {

    override suspend fun doWork(resultCallback: ResultCallback, failureThrower: FailureThrower, input: Void?): List<IgnoredAppsListItemModel> {
        return coroutineScope {
            // Both reads start before either is awaited, so the two queries overlap.
            val allAppsDeferred = async { appRepository.getAll() }
            val ignoredAppsDeferred = async { ignoredListAppDBRepository.getAll() }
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
                                // The preview is written onto the same object the sorted list
                                // holds, so sorting needs no copy.
                                IconLoader.getAppIcon(itemN.packageName).let { itemN.preview = it }
                            }
                        )
                    }
            }.sortedWith { a, b ->
                compareValues(!a.selected, !b.selected).let {
                    // Selected items come first, because !true is false and false sorts lower.
                    // Ties fall back to name, so selected Maps, unselected Clock and selected
                    // Camera become Camera, Maps, Clock.
                    if (it == 0) compareValues(a.name, b.name)
                    else it
                }
            }.also { awaitList.awaitAll() }

        }
    }
}
