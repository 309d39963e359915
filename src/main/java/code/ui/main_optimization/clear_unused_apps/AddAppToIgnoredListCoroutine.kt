/*
 * Inserts one entry into the ignored-apps repository, logs the returned id, then runs the clean
 * task for that package inside BasePresenter.withMainContext. Any error from the insert or that
 * follow-up is logged and not rethrown.
 */
package code.ui.main_optimization.clear_unused_apps

import code.data.ProcessInfo
import code.data.database.app.IgnoreUnusedAppsListDB
import code.ui._base.BasePresenter
import code.utils.tools.Tools

internal suspend fun ClearUnusedAppsPresenter.addAppToIgnoredList(ignoredAppEntry: IgnoreUnusedAppsListDB, processInfo: ProcessInfo) {
    try {
        val id = ignoredAppsRepository.insert(ignoredAppEntry)
        Tools.log(tag, "REPOSITORY_OPERATION: insert(${processInfo.appPackage}): $id")
        BasePresenter.withMainContext { addAppToIgnoredListUpdate(this, processInfo) }
    } catch (e: Throwable) {
        Tools.logE(tag, "ERROR: addAppToIgnoreList(${processInfo.appPackage})", e)
    }
}
