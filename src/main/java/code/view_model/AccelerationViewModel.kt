/*
 * Specializes the shared force-stop optimization view model for acceleration. It hands the
 * acceleration optimizer to the base class as its task and wraps found processes in
 * AccelerationProcessData. After a run it lowers the optimizer's stored counter before the base
 * class saves the time. It starts the optimizer with callbacks adapted by the forwarder classes in
 * this package.
 */
package code.view_model

import androidx.lifecycle.viewModelScope
import code.data.AccelerationProcessData
import code.data.OptimizationProcessData
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import code.data.TrashType
import code.data.TrueAction
import code.data.database.app.StoppedAppDBRepository
import code.jobs.tasks._base.ActionResult
import code.jobs.tasks.acceleration.AccelerationOptimizer
import code.jobs.tasks.cleaner.find.ProgressAdapter
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import code.view_model._base.BaseForceStopOptimizationActionViewModel
import kotlinx.coroutines.Job

class AccelerationViewModel(
    private val findAccelerationTask: AccelerationOptimizer,
    processDoneOptimizationTask: ProcessDoneOptimizationTask,
    stoppedAppDBRepository: StoppedAppDBRepository
) : BaseForceStopOptimizationActionViewModel<OptimizationProcessData>(
    TrashType.Type.ACCELERATION,
    findAccelerationTask,
    processDoneOptimizationTask,
    stoppedAppDBRepository,
) {
    override fun getAdvancedType() = TrueAction.Companion.Type.ACCELERATION

    override fun createProcessData(items: List<ProcessInfo>): OptimizationProcessData = AccelerationProcessData(items)

    /**
     * The counter is reduced before calling super. For example, with current 500 and a cleaned
     * size of 200 it becomes 300, but a cleaned size of 600 sets it to -1 rather than a negative
     * difference.
     */
    override fun saveLastOptimizationTime(status: OptimizationProcessStatus) {
        val cleanedSize = status.cleanedSize.toInt()
        val current = AccelerationOptimizer.current()
        AccelerationOptimizer.setCurrent(
            if (cleanedSize > current) -1 else (current - cleanedSize)
        )
        super.saveLastOptimizationTime(status)
    }

    /**
     * The task runs in viewModelScope, so it is cancelled when the view model is cleared. The
     * forwarders unwrap the failure's error and the success's TrashType for the plain callbacks.
     */
    override fun launchAction(
        onProgress: (Float) -> Unit,
        onError: (ActionResult) -> Unit,
        onComplete: (TrashType) -> Unit
    ): Job = findAccelerationTask.start(
        viewModelScope,
        Pair(true, true),
        ProgressAdapter(onProgress, 1),
        TaskResultForwarder(onError),
        TrashTypeForwarder2(onComplete),
    )
}
