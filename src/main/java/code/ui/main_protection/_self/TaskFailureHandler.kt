/*
 * Turns any task failure into onResult with the presenter's lockAppsJob and false, without reading
 * the failure.
 */
package code.ui.main_protection._self

import kotlinx.coroutines.Job

import code.jobs.tasks._base.TaskResult

/**
 * Task failure handler.
 */
class TaskFailureHandler(
    private val onResult: (Job?, Boolean) -> Unit,
    private val presenter: ProtectionPresenter2,
) : (TaskResult.Failure) -> Unit {

    override fun invoke(failure: TaskResult.Failure) {
        onResult(presenter.lockAppsJob, false)
    }
}
