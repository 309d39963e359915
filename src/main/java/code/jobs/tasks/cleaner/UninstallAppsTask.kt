/*
 * Uninstalls a list of apps one at a time through an activity-result launcher. A flow emits the
 * next app only when the shared curItem slot is empty, and UninstallTask collects each one. The
 * launcher's result callback records the real size, then counts the item and clears the slot. All
 * callbacks mutate one progress object, so every onProgress call receives that same instance.
 */
package code.jobs.tasks.cleaner

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.BaseTaskProgress
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.utils.tools.FileTools
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class UninstallAppsTask :
    BaseTask<Pair<ActivityResultRegistry, List<ProcessInfo>>?, OptimizationTaskProgress, OptimizationTaskProgress, BaseTaskProgress>() {

    override suspend fun doWork(
        onProgress: ResultCallback,
        failureThrower: FailureThrower,
        params: Pair<ActivityResultRegistry, List<ProcessInfo>>?,
    ): OptimizationTaskProgress {
        return uninstallApps(params, onProgress, failureThrower)
    }

    private suspend fun uninstallApps(
        params: Pair<ActivityResultRegistry, List<ProcessInfo>>?,
        onProgress: ResultCallback,
        failureThrower: FailureThrower
    ): OptimizationTaskProgress {
        // Null params go to fail with INVALID_PARAMS before any launcher is registered.
        val (registry: ActivityResultRegistry, apps: List<ProcessInfo>) = params
            ?: fail(failureThrower, BaseTaskProgress.INVALID_PARAMS)

        val progress = OptimizationTaskProgress("", null, 0, 0L, 0L)
        onProgress(progress)


        val textPackageAction = TextPackageCallback(progress, onProgress)

        val countingCallback = ProgressCountingCallback(progress, onProgress)

        val realSizeCallback = RealSizeCallback(progress, onProgress)

        // Holds the item currently in flight. It is null when the next app may be taken and is
        // cleared through itemProcessed.
        val curItem = Ref.ObjectRef<ProcessInfo?>()

        // Position of the next app in apps; it advances only when the slot is refilled.
        val index = Ref.IntRef()


        val itemProcessed = ProcessedItemSizeAction(curItem, countingCallback)

        // The launcher is registered under a fixed key, and the finally block below must release
        // it.
        val launcher: ActivityResultLauncher<String> = registry.register(
            "uninstallAppsTask",
            FileTools.UninstallContract(),
            RealCleaningResultCallback(curItem, itemProcessed, realSizeCallback)
        )
        try {
            // The flow polls every 100 ms until the slot is empty. When getOrNull runs past the
            // end, the null triggers break and the flow completes. Example: with two apps, the
            // fetch at index 2 returns null and ends collection.
            val items = flow<ProcessInfo> {
                while (true) {
                    if (curItem.element == null) {
                        curItem.element = apps.getOrNull(index.element++)
                        emit(curItem.element ?: break)
                    }
                    delay(100)
                }
            }
            items.collect(
                UninstallTask<ProcessInfo>(
                    textPackageAction,
                    launcher,
                    this,
                    itemProcessed
                )
            )
        } finally {
            // The launcher is unregistered even if collection throws or is cancelled, so the key
            // does not stay registered.
            launcher.unregister()
        }

        // The package is cleared so the returned result names no app.
        progress.appPackage = null


        return progress
    }
}
