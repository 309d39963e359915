/*
 * Builds the confidentiality part of the antivirus scan by grouping installed apps under sensitive
 * permission categories, turning each flagged app into a ConfidentialityThreat and counting how
 * many categories hold threats. scanConfidentiality first collects category and app pairs from
 * filterAppsByPermission, AppPermissionScanner and the notification-listener lookup. It then walks
 * those pairs to build the result while reporting progress. A RunContext created per run caches
 * the scanned installed apps, so the package manager is read once and later category filters reuse
 * that list. Threats stored in IgnoredThreatsRepository for these types are dropped before they
 * are added.
 */
package code.jobs.tasks.antivirus

import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import code.data.AppsWithPermissions
import code.data.ConfidentialityScanResult
import code.data.ConfidentialityTempResult
import code.data.ConfidentialityThreat
import code.data.SectionConfidentialityThreat
import code.data.ThreatType
import code.data.database.antivirus.IgnoredThreatsRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.BaseTaskProgress
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.utils.AppState
import code.utils.consts.UsesPermissions
import code.utils.consts.ConfidentialityCategory
import code.utils.extensions.getPackageInfoCompat
import code.utils.tools.AppInfoCache
import code.utils.tools.AppPermissionScanner
import code.utils.tools.Tools
import code.utils.AppSettings
import com.google.android.gms.internal.measurement.W1

/**
 * The input is an optional package whitelist that narrows only the per-category permission checks;
 * the repository supplies the threats to leave out.
 */
class ConfidentialityScanTask(
    private val ignoredThreatsRepository: IgnoredThreatsRepository
) : BaseTask<List<String>, Int, ConfidentialityScanResult, BaseTaskProgress>() {

    override suspend fun doWork(progress: ResultCallback, cancel: FailureThrower, data: List<String>?): ConfidentialityScanResult? {
        return scanConfidentiality(data, progress, cancel)
    }

    /**
     * The whitelist applies only to the ConfidentialityCategory.getAll() loop; do-not-disturb,
     * unknown-source installs, device admin, notification access and accessibility are always
     * checked across all apps.
     */
    private suspend fun scanConfidentiality(
        whiteListPkgName: List<String>?,
        progress: ResultCallback,
        cancel: FailureThrower
    ): ConfidentialityScanResult? {
        val runContext = RunContext()
        var progressValue = 0f
        val startTime = System.currentTimeMillis()

        progressValue += 0f
        progress.invoke(progressValue)

        Tools.Static.logV(W1.r(this), "scanConfidentiality startï¼ŒwhiteListPkgName:$whiteListPkgName")

        // Each entry pairs a category with the apps flagged for it; the collectors return null for
        // a category with no apps, so empty categories are never added.
        val permissionNeedAdded = ArrayList<Pair<ConfidentialityCategory, List<AppsWithPermissions>>>()

        try {
            val threatsRaw = ConfidentialityCategory.getAll()
            for (item in threatsRaw) {
                // A failure in one category is logged and skipped so the remaining categories
                // still run.
                try {
                    val allAppsWithPermission = filterAppsByPermission(
                        runContext,
                        item,
                        true,
                        whiteListPkgName
                    )
                    if (allAppsWithPermission != null) {
                        permissionNeedAdded.add(allAppsWithPermission)
                    }
                } catch (e: Throwable) {
                    Tools.Static.logE(W1.r(this), "ERROR!!! listNonConfidentiality($item)", e)
                }
            }
            // Do-not-disturb access passes a null whitelist, so it is checked against every cached
            // app.
            val doNotDisturbPair =
                filterAppsByPermission(runContext, ConfidentialityCategory.DO_NOT_DISTURB_ACCESS, true, null)
            if (doNotDisturbPair != null) {
                permissionNeedAdded.add(doNotDisturbPair)
            }
            // Unknown-source installs are checked only when Tools.Static.isOreo() is true, with
            // isAllEnabled null so declaring the permission is enough, whether granted or not.
            val apps = if (Tools.Static.isOreo()) {
                if (Tools.Static.isOreo()) {
                    filterAppsByPermission(
                        runContext,
                        ConfidentialityCategory.INSTALL_UNKNOWN_APPS,
                        null,
                        null
                    )
                } else {
                    null
                }
            } else {
                null
            }
            if (apps != null) {
                permissionNeedAdded.add(apps)
            }
            val allAppsWithDeviceAdminPermission =
                AppPermissionScanner.getAppsWithDeviceAdminPermission()
            if (allAppsWithDeviceAdminPermission != null) {
                permissionNeedAdded.add(allAppsWithDeviceAdminPermission)
            }
            val findNotificationThreats = findNotificationAccessThreat(this, runContext)
            if (findNotificationThreats != null) {
                permissionNeedAdded.add(findNotificationThreats)
            }
            val allAppsWithAccessibilityPermission2 =
                AppPermissionScanner.getAppsWithAccessibilityPermission2()
            if (allAppsWithAccessibilityPermission2 != null) {
                permissionNeedAdded.add(allAppsWithAccessibilityPermission2)
            }
        } catch (e: Throwable) {
            // A failure here ends collection early, but the categories already added are still
            // processed below.
            Tools.Static.logThrowable(W1.r(this), "ERROR!!! listNonConfidentiality()", e)
        }

        val tempResult = ConfidentialityTempResult(permissionNeedAdded.size, permissionNeedAdded)
        // Each category advances progress by an equal share; for example four categories give 25
        // each, reported as 25, 50, 75 and 100.
        val progress1 = 100f / tempResult.list.size
        val confidentialityResult = ArrayList<ConfidentialityThreat>()
        var threatCounterSection = 0
        val pm = AppState.AppProvider.packageManager
        Tools.Static.logD(W1.r(this), "scanConfidentiality() start, tempResult.listSize:${tempResult.list.size}")
        // Ignored entries are fetched once for all section types, so the per-app check below makes
        // no further repository calls.
        val ignoredThreats =
            ignoredThreatsRepository.getAllByTypes(
                SectionConfidentialityThreat.allTypes.map { it.value }
            )
        for (item in tempResult.list) {
            progress.invoke(progressValue + progress1)
            progressValue += progress1
            Tools.Static.logD(W1.r(this), "scanConfidentiality :${item.first.name}")
            val type = ConfidentialityThreat.convertTypePermissionToThreatType(item.first)
            var threatCounterCategory = 0
            for (app in item.second) {
                var pkg = app.appInfo.packageName
                var label = AppInfoCache.getAppName(pkg, null)
                // Accessibility threats are keyed by the first service's process name and labelled
                // with that service's label, falling back to the package name and cached app name.
                if (type == ThreatType.CONFIDENTIALITY_ACCESSIBILITY) {
                    pkg = app.services?.getOrNull(0)?.processName ?: pkg
                    try {
                        label = app.services?.getOrNull(0)?.loadLabel(pm)?.toString() ?: label
                    } catch (e: Throwable) {
                        Tools.Static.logE(W1.r(this), "app.services loadLabel()", e)
                    }
                }
                val appEnable = Tools.Static.getApp(AppState.AppProvider.packageManager, pkg, true)
                    ?.let { com.google.firebase.b.q(it, true) } ?: false
                var needAdd = true
                // A threat is skipped when an ignored entry has the same type value and an object
                // id equal to pkg; for accessibility threats that id is the process name.
                for (ignoredThreat in ignoredThreats) {
                    if (ignoredThreat.type == type.value && ignoredThreat.objectId == pkg) {
                        needAdd = false
                        break
                    }
                }

                if(needAdd){
                    // The icon lookup strips any ':' suffix, so a process name such as pkg:service
                    // still resolves to its package icon.
                    confidentialityResult.add(
                        ConfidentialityThreat(
                            type = type,
                            isSafe = false,
                            packageName = pkg,
                            appName = label,
                            isSystem = appEnable,
                            preview = AppInfoCache.getAppIcon(pkg.split(":")[0])
                        )
                    )
                    // An added threat is counted for its category when the AppSettings flag is
                    // true; otherwise only threats whose appEnable is false are counted.
                    if (AppSettings.defaultClearCacheServiceAutoTurnedOff().value || !appEnable) {
                        threatCounterCategory++
                    }
                }
            }
            // threatCounterSection counts categories, not apps: a category with five counted apps
            // adds one.
            if (threatCounterCategory > 0) {
                threatCounterSection += 1
            }
        }
        // The first value is the size of the run cache, i.e. the installed apps outside
        // ourAppsList for which AppPermissionScanner returned an entry.
        val result = ConfidentialityScanResult(
            runContext.appsWithPermissionsList.size,
            threatCounterSection,
            confidentialityResult
        )
        Tools.Static.logD(W1.r(this), "scanConfidentiality time: ${System.currentTimeMillis() - startTime}")
        return result
    }

    /**
     * On the first call this fills the run cache from every installed app outside ourAppsList,
     * then returns either the cache itself or, given a whitelist, a new list of only the
     * whitelisted packages. The cache is never narrowed, so later calls with a null whitelist
     * still see all apps. If no app yields an entry, the cache stays empty and the next call scans
     * again.
     */
    private fun getAppsWithPermissions(
        runContext: RunContext,
        whiteListPkgName: List<String>?,
    ): ArrayList<AppsWithPermissions> {
        var result = runContext.appsWithPermissionsList
        if (result.isEmpty()) {
            val tempResult = ArrayList<AppsWithPermissions>()
            val pm = AppState.AppProvider.packageManager
            val whiteListPkg = AppSettings.getConfig().ourAppsList
            val existApps = pm.getInstalledApplications(PackageManager.GET_META_DATA)
                .filter { !whiteListPkg.contains(it.packageName) }
            existApps.forEach {
                // A failing app is logged and left out, so the rest of the cache is still filled.
                try {
                    val item =
                        AppPermissionScanner.getAppsWithPermissions(it, pm, false)
                    if (item != null) {
                        tempResult.add(item)
                    }
                } catch (e: Throwable) {
                    Tools.Static.logE(
                        W1.r(this),
                        "!!ERROR getAppsWithPermissionsList(${it.packageName})",
                        e
                    )
                }
            }
            result.addAll(tempResult)
        }
        if (whiteListPkgName != null) {
            val tempList = ArrayList<AppsWithPermissions>()
            for (item in result) {
                if (item.appInfo.packageName in whiteListPkgName) {
                    tempList.add(item)
                }
            }
            result = tempList
        }
        return result
    }

    /**
     * Keeps apps whose permission list holds any permission of the category. With isAllEnabled
     * true, one of those matching entries must also have second == true; null or false accepts the
     * app whether granted or not. For example, an app declaring two matching permissions, both
     * with second false, passes with null but not with true. Returns null instead of an empty
     * list.
     */
    private fun filterAppsByPermission(
        runContext: RunContext,
        category: ConfidentialityCategory,
        isAllEnabled: Boolean?,
        whiteListPkgName: List<String>?
    ): Pair<ConfidentialityCategory, List<AppsWithPermissions>>? {
        val permissions = UsesPermissions.getUsesPermissionByW(category)
        val appsWithPermission = ArrayList<AppsWithPermissions>()
        for (it in getAppsWithPermissions(runContext, whiteListPkgName)) {
            try {
                val permissionsList =
                    it.permissionsList.filter { p ->
                        p.first in permissions
                    }
                if (!permissionsList.isNullOrEmpty()) {
                    // When enabled permissions are required, at least one matching permission has to be granted
                    if (isAllEnabled == null || isAllEnabled == false || (permissionsList.isNotEmpty() && permissionsList.any { it.second == true })) {
                        appsWithPermission.add(it)
                    }
                }
            } catch (e: Throwable) {
                Tools.Static.logE(W1.r(this), "!!ERROR getAppsWithPermission(${it.appInfo.packageName})", e)
            }
        }
        return if (appsWithPermission.isNotEmpty()) {
            Pair(category, appsWithPermission)
        } else {
            null
        }
    }

    /**
     * Holds the per-run app cache; scanConfidentiality creates a fresh one each run, so apps
     * installed between runs are picked up.
     */
    data class RunContext(val appsWithPermissionsList: ArrayList<AppsWithPermissions>) {
        constructor() : this(arrayListOf())
    }

    companion object {
        /**
         * Reports the packages currently enabled as notification listeners, each carrying the
         * category's permissions with null grant flags. If looking up any one package throws,
         * control jumps to the catch before anything is added, and the method returns null.
         */
        private fun findNotificationAccessThreat(
            getter: ConfidentialityScanTask,
            runContext: RunContext
        ): Pair<ConfidentialityCategory, List<AppsWithPermissions>>? {
            val isAllEnabled = true
            val result = ArrayList<AppsWithPermissions>()
            val enabledList: Set<String> =
                NotificationManagerCompat.getEnabledListenerPackages(AppState.AppProvider.app)
            val permissions = arrayListOf<Pair<String, Boolean?>>()
            UsesPermissions.getUsesPermissionByW(ConfidentialityCategory.NOTIFICATION_ACCESS)
                .forEach { permissions.add(Pair(it, null)) }
            try {
                // This call also fills the shared run cache if it is still empty.
                val allApps = getter.getAppsWithPermissions(runContext, null)
                val allAppsWithService =
                    allApps.mapNotNull {
                        val services = it.services
                        if (services?.any {
                                it.permission?.startsWith(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE) == true
                            } == true) {
                            it
                        } else {
                            null
                        }
                    }
                val existApps = arrayListOf<ApplicationInfo>()
                enabledList.forEach {
                    existApps.add(
                        AppState.AppProvider.packageManager.getPackageInfoCompat(
                            it,
                            PackageManager.GET_SERVICES or PackageManager.GET_PERMISSIONS
                        ).applicationInfo!!
                    )
                }
                // With isAllEnabled set to true above, the enabled listener packages themselves
                // form the result.
                if (isAllEnabled) {
                    result.addAll(existApps.map {
                        AppsWithPermissions(it, permissionsList = ArrayList(permissions), null)
                    })
                } else {
                    val appsDiff = allAppsWithService
                        .filter { app ->
                            existApps.none { existApp ->
                                app.appInfo.packageName == existApp.packageName
                            }
                        }
                    result.addAll(appsDiff.map { app ->
                        AppsWithPermissions(
                            appInfo = app.appInfo,
                            permissionsList = ArrayList(
                                permissions
                            ),
                            null
                        )
                    })
                }
            } catch (e: Throwable) {
                Tools.Static.logE(
                    W1.r(getter),
                    "!!ERROR getAppsWithNotificationAccessPermission()",
                    e
                )
            }
            return if (result.isNotEmpty()) Pair(
                ConfidentialityCategory.NOTIFICATION_ACCESS,
                result
            ) else null
        }
    }

}
