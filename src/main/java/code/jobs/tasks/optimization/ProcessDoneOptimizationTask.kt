/*
 * Applies the outcome of a finished optimization action to stored state, choosing a branch from
 * the work type in the params pair. The force-stop and uninstall branches drop the listed packages
 * from the stored force-stop process list, and uninstall first passes the package names to
 * PreferenceStore.handleUninstalledApps. The clear-files branch walks eight trash categories,
 * prunes stored entries touching removed paths and recomputes the sizes of what remains. Null
 * params go to throwFailure with INVALID_PARAMS; UNDEFINED returns false and the other types
 * return true.
 */
package code.jobs.tasks.optimization

import code.data.OptimizationProcessStatus
import code.data.ProcessInfo
import code.data.TrashType
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.utils.storage.extensions.getDocumentSize
import code.utils.tools.PreferenceStore
import code.utils.tools.StorageTools
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class ProcessDoneOptimizationTask : BaseTask<Pair<OptimizationProcessStatus.TypeWork, List<ProcessInfo>>?, Any?, Boolean, BaseTask.BaseTaskProgress>() {

    override suspend fun doWork(
        callback: ResultCallback,
        failure: FailureThrower,
        params: Pair<OptimizationProcessStatus.TypeWork, List<ProcessInfo>>?
    ): Boolean {
        (params ?: throwFailure(failure, BaseTask.BaseTaskProgress.INVALID_PARAMS)).let { (type, items) ->
            return when (type) {
                // Nothing is changed for an undefined type, so false is the only result that
                // reports no work.
                OptimizationProcessStatus.TypeWork.UNDEFINED -> false
                OptimizationProcessStatus.TypeWork.FORCE_STOP -> {
                    forceStopApps(items)
                    true
                }
                OptimizationProcessStatus.TypeWork.CLEAR_FILES -> {
                    removeFromClearFiles(items)
                    true
                }
                OptimizationProcessStatus.TypeWork.UNINSTALL_APPS -> {
                    // Uninstalled packages are recorded before their processes are dropped from
                    // the force-stop list.
                    PreferenceStore.handleUninstalledApps(items.map { it.appPackage })
                    forceStopApps(items)
                    true
                }
            }
        }
    }

    private suspend fun forceStopApps(items: List<ProcessInfo>) {
        // A set keeps the package check per stored process constant-time, and duplicate packages
        // collapse.
        val packages = items.map { it.appPackage }.toSet()
        PreferenceStore.removeProcesses(
            code.utils.tools.PreferenceStore.forceStop,
            true
        ) { it.appPackage in packages }
    }

    private suspend fun removeFromClearFiles(items: List<ProcessInfo>) {
        // Paths from all items are merged without duplicates. With isSubPath, removing the folder
        // "/a/b" also matches "/a/b/f" under it; removing "/a/b/f" leaves "/a/b/g".
        val removePathsSet = items.flatMap { it.pathList }.toSet()
        // Categories with no stored status (null) are skipped. Only a non-null result from
        // updateTrashData is written back. The transform returns null when no path survives.
        // Example: with "/a/b" removed, an entry with paths ["/a/b/f", "/c"] keeps ["/c"]. An
        // entry ["/a"] also matches because "/a/b" lies under it, yet "/a" itself is kept and only
        // its size is recomputed.
        listOf(
            TrashType.Type.CACHE, TrashType.Type.APP_DATA, TrashType.Type.LARGEST_FILES,
            TrashType.Type.TRASH_BIN, TrashType.Type.DUPLICATE_FILES, TrashType.Type.SCREENSHOTS,
            TrashType.Type.DOWNLOADS, TrashType.Type.CLEAR_APK_FILES
        ).mapNotNull { PreferenceStore.getStatus(it) }.forEach { status ->
            PreferenceStore.updateTrashData(
                status.data,
                { resultInfo ->
                    // Entries touching any of the removed paths
                    resultInfo.pathList.any { filePath ->
                        removePathsSet.any { it == filePath || isSubPath(it, filePath) || isSubPath(filePath, it) }
                    }
                },
                { resultInfo ->
                    // Keeps only the paths not covered by the removed ones and recalculates the size
                    resultInfo.pathList.filter { filePath ->
                        removePathsSet.none { it == filePath || isSubPath(it, filePath) }
                    }.takeIf { it.isNotEmpty() }?.let { list ->
                        resultInfo.copy(
                            size = coroutineScope {
                                // Each surviving path gets its own async size lookup. The
                                // coroutineScope waits for all of them before their sizes are
                                // summed.
                                list.map { filePath ->
                                    async {
                                        // A path whose file object can't be obtained counts as 0
                                        // bytes, so it still stays in the list.
                                        StorageTools.getFileObject(filePath)?.getDocumentSize(true) ?: 0L
                                    }
                                }.awaitAll()
                            }.sum(),
                            pathList = ArrayList(list)
                        )
                    }
                }
            )?.let { PreferenceStore.updateTrashType(it) }
        }
    }

    // True when childPath lies under the folder parentPath
    private fun isSubPath(parentPath: String, childPath: String): Boolean =
        childPath.startsWith("$parentPath/")
}
