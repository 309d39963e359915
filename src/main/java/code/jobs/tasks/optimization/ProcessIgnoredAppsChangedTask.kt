/*
 * Reacts to a change in the ignored-apps list. It resolves the package list, hands it to
 * PreferenceStore's force-stop changes, and then starts three rescans (acceleration, battery
 * optimization and cache find) under one coroutine scope. doWork delegates to runCacheRescan,
 * whose Boolean result says whether anything was applied. The two companion extensions each launch
 * one rescan and attach the logging handlers from this package.
 */
package code.jobs.tasks.optimization

import code.data.Params
import code.data.TrashType
import code.data.database.app.IgnoredListAppDBRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.ForceStopOptimizationScanTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.jobs.tasks._base.launchTask
import code.jobs.tasks.acceleration.AccelerationOptimizer
import code.jobs.tasks.battery.BatteryOptimizationTask
import code.jobs.tasks.cleaner.find.AppCacheScanner
import code.utils.tools.PreferenceStore
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

open class ProcessIgnoredAppsChangedTask(
    private val ignoredListAppDBRepository: IgnoredListAppDBRepository,
    val accelerationTask: AccelerationOptimizer,
    val batteryTask: BatteryOptimizationTask,
    val cleanerFindTask: AppCacheScanner
): BaseTask<Any?, Any?, Boolean, BaseTask.BaseTaskProgress>() {

    /**
     * arg must be null or a Params; any other type makes the cast throw ClassCastException before
     * any work starts.
     */
    override suspend fun doWork(success: ResultCallback, failure: FailureThrower, arg: Any?): Boolean =
        runCacheRescan(arg as Params?)

    suspend fun runCacheRescan(params: Params?): Boolean {
        // Packages carried by params take priority. If params is null or its hiddenAppPackages is
        // null, the whole ignored table is read instead. For example, rows a, a, b give the list
        // [a, a, b].
        return (params?.hiddenAppPackages
            ?: ignoredListAppDBRepository.getAll().map { it.packageName })
            .let {
                // An empty list ends the run with false, leaves preferences untouched and starts
                // no rescan.
                if (it.isEmpty()){
                    return@let false
                }
                Tools.Static.log(W1.r(PreferenceStore), "Apply force stop changes for: $it")
                // Building a set removes duplicates, so [a, a, b] becomes {a, b} before it reaches
                // the store.
                val packages = it.toSet()
                // The flag defaults to true when params is null. The lambda only passes the
                // package set to the update function that the store supplies.
                PreferenceStore.applyForceStopChanges(PreferenceStore.FORCE_STOP_KEY, params?.needUpdateAfterRemoveFromForceStop ?: true, {
                    update->
                    update(packages)
                })
                // Rescan the optimizations affected by the changed list
                coroutineScope {
                    startCacheRescan(this, TrashType.Type.ACCELERATION, accelerationTask)
                    startCacheRescan(this, TrashType.Type.BATTERY_OPTIMIZE, batteryTask)
                    startCacheFindRescan(this, TrashType.Type.CACHE, cleanerFindTask)
                }
                // coroutineScope suspends until every child started in it completes, so true comes
                // back only after the rescans launched into that scope have ended.
                return@let true
            }

    }

    companion object {
        /**
         * Launches a force-stop optimization scan with the pair (true, true) as its arguments and
         * returns its Job. runCacheRescan drops that Job and relies on the enclosing scope to wait
         * for it.
         */
        fun ProcessIgnoredAppsChangedTask.startCacheRescan(
            scope: CoroutineScope, type: TrashType.Type, task: ForceStopOptimizationScanTask
        ): Job {
            Tools.Static.log(W1.r(this), "Rescan for $type started")
            val opt = launchTask(
                task = task,
                scope = scope,
                args = true to true,
                onSuccess = CacheRescanSuccessHandler(this, type),
                onFailure = RescanFailureHandler(this, type)
            )
            return opt
        }

        /**
         * Works like startCacheRescan, but for the cache scanner in FIND_CACHE mode, and uses the
         * result and error handlers defined beside this class.
         */
        fun ProcessIgnoredAppsChangedTask.startCacheFindRescan(
            scope: CoroutineScope,
            type: TrashType.Type,
            task: AppCacheScanner,
        ): Job {
            Tools.Static.log(W1.r(this), "Rescan for $type started")
            val opt = launchTask(
                task = task,
                scope = scope,
                args = AppCacheScanner.ScanMode.FIND_CACHE to true,
                onSuccess = CacheRescanResultHandler(this, type),
                onFailure = CacheRescanErrorHandler(this, type)
            )
            return opt
        }
    }
}
