package code.jobs.tasks._base

import code.data.TrashType
import code.utils.AppState
import code.utils.tools.AppInfoCache
import code.utils.tools.ProgressAnimator
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import code.utils.GeneralUtils

/**
 * Base class for scan tasks that load a [TrashType] and, unless a single app is scanned,
 * collect app names and run a simulated progress animation.
 */
abstract class ForceStopOptimizationScanTask : OptimizationTask<Pair<Boolean, Boolean>>() {

    override suspend fun process(
        progress: (result: Any?) -> Unit,
        onFatalError: (BaseTask.TaskParams, Boolean) -> Unit,
        argument: Pair<Boolean, Boolean>?
    ): Any? {
        return scan(argument, progress, onFatalError)
    }

    suspend fun scan(
        argument: Pair<Boolean, Boolean>?,
        progress: (result: Any?) -> Unit,
        onFatalError: (BaseTask.TaskParams, Boolean) -> Unit
    ): TrashType {
        // A missing argument is reported through the error callback
        if (argument == null) throwArgumentIsNull(onFatalError)

        val start = System.currentTimeMillis()

        // Destructuring the nullable argument compiles only because throwArgumentIsNull never
        // returns. The first value is singleApp and the second is scanOnly.
        val (singleApp, scanOnly) = argument

        val listTrashType: TrashType = loadTrashType(scanOnly)

        // A single-app scan skips name collection and the animation and returns the loaded result
        // at once.
        if (!singleApp) {
            // Collect the unique app names of the found processes
            val uniqueProcessNames = listTrashType.processList.map { it.appName }.toHashSet()

            // Fill up to 20 unique app names from installed apps if the set is smaller
            if (uniqueProcessNames.size < 20) {
                val packageManager = AppState.AppProvider.app.packageManager
                // A null packageManager adds no names.
                for (info in packageManager?.let { GeneralUtils.getInstalledApps(it) } ?: emptyList()) {
                    uniqueProcessNames.add(AppInfoCache.getAppName(info.packageName, info))
                    // The set ignores duplicate names, so the loop stops only after 20 distinct
                    // names, or when the apps run out.
                    if (uniqueProcessNames.size == 20) break
                }
            }

            // Provide initial progress callback
            progress.invoke(1f)

            // Animate progress from 100f to 0f over 2500 milliseconds to simulate loading
            ProgressAnimator.animate(100f, 0f, 2500) { animatedValue ->
                progress.invoke(animatedValue)
            }
        }

        Tools.Static.log(W1.r(this), "scan(): ${System.currentTimeMillis() - start}")

        return listTrashType
    }

    /**
     * Loads the [TrashType] for the scan.
     */
    abstract suspend fun loadTrashType(scanOnly: Boolean): TrashType
}
