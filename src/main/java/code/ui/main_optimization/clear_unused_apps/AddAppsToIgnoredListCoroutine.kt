/*
 * Batch form of the single-app path: each ProcessInfo becomes a new ignored-list entry keyed by
 * its package, and all entries are inserted in one call. The clean task then runs inside
 * BasePresenter.withMainContext, and errors are logged and not rethrown.
 */
package code.ui.main_optimization.clear_unused_apps

import code.data.ProcessInfo
import code.data.database.app.IgnoreUnusedAppsListDB
import code.ui._base.BasePresenter
import code.utils.tools.Tools

internal suspend fun ClearUnusedAppsPresenter.addAppsToIgnoredList(packages: List<ProcessInfo>) {
    try {
        val ids = ignoredAppsRepository.insert(packages.map { IgnoreUnusedAppsListDB(packageName = it.appPackage) })
        Tools.log(tag, "REPOSITORY_OPERATION: insert(${packages.joinToString(", ")}): ${ids.toString()})")
        BasePresenter.withMainContext { addAppsToIgnoredListUpdate(this, packages) }
    } catch (e: Throwable) {
        Tools.logE(tag, "ERROR: addAppsToIgnoredList(${packages.joinToString(", ")})", e)
    }
}
