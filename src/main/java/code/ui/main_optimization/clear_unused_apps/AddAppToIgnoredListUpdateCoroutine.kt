/*
 * Passes the one package as a single-element list to runCleanTaskForPackages in the caller's
 * scope.
 */
package code.ui.main_optimization.clear_unused_apps

import code.data.ProcessInfo
import kotlinx.coroutines.CoroutineScope

internal suspend fun ClearUnusedAppsPresenter.addAppToIgnoredListUpdate(scope: CoroutineScope, processInfo: ProcessInfo) {
    runCleanTaskForPackages(scope, listOf(processInfo))
}
