/*
 * Base view model for clean screens that clear a chosen list of files, with one status LiveData
 * per trash type. A subclass or caller hands `launchCleanProcess` the items and a `runProcess`
 * function. That pair is wrapped in a `CleanProcessLauncher`, which `startOptimization` from the
 * base class later calls with a status and its callbacks. Action status changes all go into the
 * one `actionStatus` LiveData, either posted from any thread or set directly. When the base calls
 * `continueOptimization`, the run ends with the current status.
 */
package code.view_model.more_clean

import androidx.lifecycle.LiveData
import code.data.CleaningFilesProcessData
import code.data.OptimizationActionStatus
import code.data.OptimizationProcessData
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import code.data.TrashType
import code.jobs.tasks._base.ConfigurableTask
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import code.view_model._base.BaseOptimizationActionViewModel2
import kotlinx.coroutines.Job

/**
 * Base view model for "clean" screens that clear files.
 */
abstract class BaseCleanViewModel(
    @get:JvmName("trashTypeOf") val trashType: TrashType.Type,
    scanConfig: ConfigurableTask,
    processDoneOptimizationTask: ProcessDoneOptimizationTask
) : BaseOptimizationActionViewModel2<OptimizationProcessData>(scanConfig, processDoneOptimizationTask) {

    /**
     * Looked up once for the trash type given at construction. Both status writers below update
     * it, and `getActionLiveData` exposes this same instance.
     */
    protected val actionStatus = getTypeStatusLiveData(trashType)

    final override fun onActionStatusChanged(value: OptimizationActionStatus) {
        // `postValue` may be called off the main thread. Several posts made before the main thread
        // runs can collapse into the last one.
        actionStatus.postValue(value)
    }

    /**
     * `runProcess` takes, in order: the items, a progress callback, an error callback, a
     * completion callback, and a converter from task progress to process status.
     */
    fun launchCleanProcess(
        items: List<ProcessInfo>,
        runProcess: (List<ProcessInfo>, (OptimizationProcessStatus) ->  Unit, () -> Unit, (OptimizationProcessStatus) -> Unit, (OptimizationTaskProgress) -> OptimizationProcessStatus) -> Job
    ) {
        // Clean runs are always started as non-advanced optimizations.
        startOptimization(
            isAdvancedOptimization = false,
            items = items,
            launchOptimization = CleanProcessLauncher(items = items, runProcess = runProcess)
        )
    }

    /**
     * The process data carries only the total size, for example items of 100 and 250 give 350.
     */
    final override fun createProcessData(items: List<ProcessInfo>): OptimizationProcessData = CleaningFilesProcessData(
        calculateSize(items)
    )

    final override fun getActionLiveData(): LiveData<OptimizationActionStatus> = actionStatus

    private val typeWork = OptimizationProcessStatus.TypeWork.CLEAR_FILES

    override fun getTypeWork(): OptimizationProcessStatus.TypeWork = typeWork

    /**
     * Both arguments are ignored; the run is finished with whatever `getCurrentStatus` returns.
     */
    final override fun continueOptimization(status: OptimizationProcessStatus, items: List<ProcessInfo>) {
        logMessage("Optimization succeed")
        finishOptimization(getCurrentStatus())
    }

    final override fun postActionStatus(value: OptimizationActionStatus) {
        // Setting `value` directly must happen on the main thread, unlike `onActionStatusChanged`.
        actionStatus.value = value
    }

    /**
     * An empty list gives 0. A `Long` sum that overflows wraps without an error.
     */
    final override fun calculateSize(items: List<ProcessInfo>): Long = items.sumOf { it.size }

    // Screens that react to an app being uninstalled override this.
    open fun handleUninstallApp(appPackage: String?) {}

    override fun showErrorMessage(message: String) {}
}
