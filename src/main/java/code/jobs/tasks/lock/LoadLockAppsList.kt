/*
 * Builds the list of installed apps the user can pick for locking, and brings the stored lock
 * records in line with it. Lock records are read and seeded on first use, then apps are filtered,
 * wrapped and marked selected. Records with no matching selected app are deleted, and icons load
 * in coroutines in the caller's scope that are joined before returning.
 */
package code.jobs.tasks.lock

import code.data.LockAppItem
import code.data.database.lock.LockDB
import code.list.item.LockAppListItem
import code.list.item.LockAppWrapper
import code.utils.AppSettings
import code.utils.AppState
import code.utils.consts.AppConstants
import code.utils.tools.IconLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.loadLockAppsList(
    task: LockAppsTask
): MutableList<LockAppListItem> {

    val apps = task.appRepository.getAllApps()

    var lockedApps = task.lockRepository.getAll()

    val ownPackageName = AppState.AppProvider.app.packageName
    // on the first run, before the user has chosen anything, the default packages are locked
    if (!AppSettings.SettingKey.PREFS_LOCK_APPS_FIRST_USER_CHOOSE.getBoolean(false) && lockedApps.isEmpty()) {
        AppConstants.safePackages.forEach { app ->
            task.lockRepository.add(
                LockDB(
                    lockedAppPackage = app
                )
            )
        }
        lockedApps = task.lockRepository.getAll()
    }
    val lockAll = AppSettings.lockAllApps.value
    val iconJobs = ArrayList<Job>()

    // Every app is kept when lock-all is on; otherwise a system app appears only if it is a
    // default package or already locked, while non-system apps always appear.
    val list = apps
        .filter { app ->
            lockAll || AppConstants.safePackages.any { p -> p == app.packageName } || lockedApps.any { i -> i.lockedAppPackage == app.packageName } || !app.isSystem
        }
        .mapNotNull { app ->
            val item = LockAppItem(app.toProcessInfo())
            val model = LockAppWrapper()
            model.item = item
            // Each app gets its own icon-loading coroutine, which only writes the preview field
            // and is awaited by joinAll below.
            iconJobs.add(
                launch {
                    model.item.process.preview = IconLoader.getAppIcon(model.item.process.appPackage)
                }
            )
            val appPackage = item.process.appPackage
            item.selected = lockedApps.any { i -> i.lockedAppPackage == appPackage }
            if (appPackage == ownPackageName) {
                null
            } else {
                LockAppListItem(model)
            }
        }
        .sortedBy { item -> item.model.item.process.appName }

    val allSelectedApps = list.filter { item -> item.model.item.selected }

    // With no listed app selected, all records are cleared at once. Otherwise each record whose
    // package is not a listed selected app is deleted: records for A and B with only A installed
    // removes B.
    if (allSelectedApps.isEmpty() && lockedApps.isNotEmpty()) {
        task.lockRepository.deleteAll()
    } else {
        for (app in lockedApps) {
            if (allSelectedApps.none { i -> i.model.item.process.appPackage == app.lockedAppPackage }) {
                task.lockRepository.delete(app.lockedAppPackage)
            }
        }
    }

    // apps whose name is only their package are left out; selected apps come first
    val result = ArrayList<LockAppListItem>()
    val namedApps = list.filter { i -> i.model.item.process.appName != i.model.item.process.appPackage }
    // Sorting a Boolean in descending order puts true first, and the stable sort keeps name order
    // within each group.
    result.addAll(namedApps.sortedByDescending { i -> i.model.item.selected })

    iconJobs.joinAll()

    return result
}
