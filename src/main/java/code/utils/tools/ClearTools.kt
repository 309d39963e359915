/*
 * Finds the apps the user has not opened within a given period. It combines aggregated usage
 * statistics with the installed-package list and per-app storage figures. The scan runs on the
 * calling thread and reports progress once per candidate app.
 */
package code.utils.tools

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import code.data.ProcessInfo
import code.data.database.app.IgnoreUnusedAppsListDB
import code.utils.AppState

object ClearTools {

    /**
     * The installed apps (not system apps, not this one, not ignored) that have not been in the
     * foreground for unusedPeriod ms, with the space they take. progress gets 0..1 as apps are
     * checked. Without usage access no app counts as unused.
     */
    fun findUnusedApps(
        unusedPeriod: Long,
        ignoredApps: List<IgnoreUnusedAppsListDB>,
        progress: (Float) -> Unit,
    ): List<ProcessInfo> {
        val context: Context = AppState.AppProvider.app
        val now = System.currentTimeMillis()
        val usageManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // The result is keyed by package name. An empty map, as happens without usage access, ends
        // the search with no results.
        val usage = usageManager.queryAndAggregateUsageStats(now - unusedPeriod, now)
        if (usage.isEmpty()) return emptyList()
        val ignored = ignoredApps.mapTo(HashSet()) { it.packageName }
        val pm = context.packageManager
        val apps = pm.getInstalledApplications(0).filter {
            it.flags and ApplicationInfo.FLAG_SYSTEM == 0 &&
                it.packageName != context.packageName &&
                it.packageName !in ignored
        }
        val result = ArrayList<ProcessInfo>()
        apps.forEachIndexed { index, app ->
            val stats = usage[app.packageName]
            // An app with no usage record counts as last used at time 0, so it is unused unless it
            // was installed within the period.
            val lastUsed = stats?.lastTimeUsed ?: 0L
            // An install time that cannot be read is 0, which never stops an app from counting.
            // For example, with a 30-day period, an app last used 40 days ago but installed 10
            // days ago is skipped.
            val installed = runCatching { pm.getPackageInfo(app.packageName, 0).firstInstallTime }.getOrDefault(0L)
            // A newly installed app is not unused yet.
            if (now - lastUsed >= unusedPeriod && now - installed >= unusedPeriod) {
                // The size reported is the package file plus the data bytes from getSizesApp; the
                // cache bytes are not added.
                val sizes = FileTools.getSizesApp(context, app.packageName)
                val apkSize = runCatching { java.io.File(app.sourceDir).length() }.getOrDefault(0L)
                result.add(
                    ProcessInfo(
                        uid = app.uid,
                        name = app.packageName,
                        appName = pm.getApplicationLabel(app).toString(),
                        appPackage = app.packageName,
                        size = apkSize + sizes.first,
                        lastTimeUsed = lastUsed,
                        totalTimeInForeground = stats?.totalTimeInForeground ?: 0L,
                    )
                )
            }
            // Reported after every app, whether it counted or not. For example, the 5th of 20 apps
            // reports 0.25, and the last one reports 1.
            progress((index + 1).toFloat() / apps.size)
        }
        return result
    }
}
