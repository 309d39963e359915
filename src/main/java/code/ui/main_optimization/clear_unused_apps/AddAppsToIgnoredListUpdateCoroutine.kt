/*
 * Forwards the whole package list unchanged to runCleanTaskForPackages in the caller's scope.
 */
package code.ui.main_optimization.clear_unused_apps

import code.data.ProcessInfo
import kotlinx.coroutines.CoroutineScope

internal suspend fun ClearUnusedAppsPresenter.addAppsToIgnoredListUpdate(scope: CoroutineScope, packages: List<ProcessInfo>) {
    runCleanTaskForPackages(scope, packages)
}
