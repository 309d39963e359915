/*
 * Runs cleanup after one package is uninstalled. It first clears data left by that package. Only
 * when the foreground flag read through the content provider is not true does it start a cache
 * search. Each status that search reports is passed to the worker's trash check in a new coroutine
 * on the same scope. It returns whatever launching the cache task returns, or null when the
 * foreground check skips it.
 */
package code.jobs.services.workers

import code.data.providers.ForegroundStateContentProvider
import code.utils.AppState.AppProvider
import code.utils.managers.OptimizationModeManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UninstallTrashSuspendLambda(
    private val worker: OnUninstallAppWorker,
    private val packageName: String
) {

    suspend fun run(scope: CoroutineScope): Any? {
        worker.clearAllDataByDeletedAppsTask.runTask(scope, listOf(packageName))
        // Comparing with != true also lets a null flag through, so an unknown foreground state
        // still starts the cache search.
        if (ForegroundStateContentProvider.Static
                .getParamIsAppOnForeground(
                    AppProvider.app.contentResolver
                ) != true) {
            val managers = Pair(OptimizationModeManager.getMode().type, false)
            return worker.findCacheTask.launchTask(scope, managers) { status, _ ->
                scope.launch {
                    worker.checkTrash(status.data, packageName)
                }
            }
        }
        return null
    }
}
