/*
 * A function object that sets a TaskProgressViewModel's isInProgress to false when a task reports
 * a failure.
 */
package code.view_model

import code.jobs.tasks._base.BaseTask

class ResetInProgressLambda(
    private val viewModel: TaskProgressViewModel
) : (BaseTask.Failure) -> Unit {
    override fun invoke(it: BaseTask.Failure) {
        viewModel.isInProgress = false
    }
}
