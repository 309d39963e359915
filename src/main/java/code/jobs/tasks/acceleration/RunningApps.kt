/*
 * findRunningApps aggregates the last day's usage stats per package and drops excluded packages
 * and ones with no recorded use. It looks up each remaining package and keeps launchable
 * non-system apps. It returns each app's ProcessInfo paired with its UsageStats so callers can
 * sort by the stats. RunningAppsTaskType turns a scan result into an action state from whether its
 * process list is empty.
 */
package code.jobs.tasks.acceleration

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import code.data.ActionState
import code.data.ProcessInfo
import code.data.TrashType
import code.data.database.app.IgnoredListAppDBRepository
import code.data.database.app.StoppedAppDBRepository
import code.jobs.tasks._base.OptimizationTask
import code.utils.AppState

/**
 * The apps used during the last day that can be stopped: launchable, not system apps, not this
 * app, not in the ignored list and not stopped a short while ago. Without usage access the list
 * is empty.
 */
internal suspend fun findRunningApps(
    ignoredRepository: IgnoredListAppDBRepository,
    stoppedRepository: StoppedAppDBRepository
): List<Pair<ProcessInfo, UsageStats>> {
    val context = AppState.AppProvider.app
    val pm = context.packageManager
    val now = System.currentTimeMillis()
    val usage = (context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        .queryAndAggregateUsageStats(now - 24L * 60 * 60 * 1000, now)
    // The excluded set holds this app's package, the ignored list and the stopped apps the
    // repository returns. A null from getAllActualStoppedApps adds none of the stopped apps.
    val excluded = HashSet<String>()
    excluded.add(context.packageName)
    ignoredRepository.getAll().mapTo(excluded) { it.packageName }
    stoppedRepository.getAllActualStoppedApps()?.mapTo(excluded) { it.packageName }
    return usage.values
        .filter { it.packageName !in excluded && it.lastTimeUsed > 0 }
        .mapNotNull { stats ->
            val app = runCatching { pm.getApplicationInfo(stats.packageName, 0) }.getOrNull() ?: return@mapNotNull null
            // A set FLAG_SYSTEM bit drops the app, and updated system apps keep that bit. Packages
            // with no launch intent, such as ones with no launcher activity, are dropped too.
            if ((app.flags and ApplicationInfo.FLAG_SYSTEM) != 0 || pm.getLaunchIntentForPackage(app.packageName) == null) {
                return@mapNotNull null
            }
            // timeStart is the first timestamp of the aggregated stats, not the process start.
            ProcessInfo(
                uid = app.uid,
                name = app.packageName,
                appName = pm.getApplicationLabel(app).toString(),
                appPackage = app.packageName,
                timeStart = stats.firstTimeStamp,
                lastTimeUsed = stats.lastTimeUsed,
                totalTimeInForeground = stats.totalTimeInForeground
            ) to stats
        }
}

/** The action of a task that stops the apps it found: allowed while it found any. */
internal class RunningAppsTaskType(type: TrashType.Type) : OptimizationTask.TypedTask(type) {
    /**
     * This action takes no value.
     */
    override fun newActionValue() = null

    /**
     * e.g. a process list of 3 apps gives ALLOWED and an empty one gives NOT_ALLOWED; the second
     * part of the pair is always null.
     */
    override fun resolveState(data: TrashType) =
        (if (data.processList.isNotEmpty()) ActionState.ALLOWED else ActionState.NOT_ALLOWED) to null
}
