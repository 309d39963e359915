/*
 * Battery-optimization view model that plugs the battery task, the process-done task and the
 * stopped-app repository into the shared force-stop base class under the BATTERY_OPTIMIZE trash
 * type. The base class drives the flow. This class supplies the process-data wrapper, the advanced
 * action type and the task launch. It also adjusts the task's shared stored count before the base
 * saves the optimization time.
 */
package code.view_model

import code.data.BatteryOptimizingProcessData
import code.data.OptimizationProcessData
import code.data.OptimizationProcessStatus
import code.data.TrashType
import code.data.TrueAction
import code.data.database.app.StoppedAppDBRepository
import code.jobs.tasks._base.ActionResult
import code.jobs.tasks.battery.BatteryOptimizationTask
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import code.data.ProcessInfo
import code.view_model._base.BaseForceStopOptimizationActionViewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job

internal class BatteryOptimizeViewModel
constructor(

    private val batteryAnalyzingTask: BatteryOptimizationTask,

    processDoneOptimizationTask: ProcessDoneOptimizationTask,

    stoppedAppDBRepository: StoppedAppDBRepository,

) : BaseForceStopOptimizationActionViewModel<OptimizationProcessData>(
    TrashType.Type.BATTERY_OPTIMIZE,
    batteryAnalyzingTask,
    processDoneOptimizationTask,
    stoppedAppDBRepository
) {

    override fun createProcessData(items: List<ProcessInfo>): OptimizationProcessData =
        BatteryOptimizingProcessData(items)

    override fun saveLastOptimizationTime(result: OptimizationProcessStatus) {
        val cleanedCount = result.cleanedSize.toInt()
        val storedCount = BatteryOptimizationTask.storedCount
        // Subtracts the cleaned count from the static count shared with the task. For example,
        // stored 5 and cleaned 3 gives 2. Cleaning more than stored, such as 7, sets -1 rather
        // than the difference -2.
        BatteryOptimizationTask.storedCount =
            if (cleanedCount > storedCount) {
                -1
            } else {
                storedCount - cleanedCount
            }
        super.saveLastOptimizationTime(result)
    }

    override fun launchAction(
        itemListener: (Float) -> Unit,
        timeLeftListener: (ActionResult) -> Unit,
        processPercentListener: (TrashType) -> Unit
    ): Job {
        // The kind-0 adapter turns each numeric progress value into a Float for itemListener.
        // Failures are unwrapped to their error, and successes to their TrashType.
        return batteryAnalyzingTask.execute(
            viewModelScope,
            true to true,
            CallbackAdapter(0, itemListener),
            TaskResultCallback(timeLeftListener),
            TrashTypeCallback(processPercentListener)
        )
    }

    override fun getAdvancedType(): TrueAction.Companion.Type = TrueAction.Companion.Type.BATTERY_OPTIMIZATION

}
