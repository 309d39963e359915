/*
 * Calls onDone for each TaskResult.Failure it receives and ignores what the failure carries.
 */
package code.view_model.more_clean

import code.jobs.tasks._base.TaskResult

class DoneCallback(
    private val onDone: () -> Unit
) : (TaskResult.Failure) -> Unit {

    override fun invoke(it: TaskResult.Failure) {
        onDone.invoke()
    }
}
