/*
 * Passes the presenter's lockAppsJob and the task's Boolean result to onResult, the success
 * counterpart of TaskFailureHandler.
 */
package code.ui.main_protection._self

import kotlinx.coroutines.Job

import code.jobs.tasks._base.TaskResult

/**
 * Task result handler.
 */
class TaskResultHandler(
    private val onResult: (Job?, Boolean) -> Unit,
    private val presenter: ProtectionPresenter2,
) : (TaskResult.Success<Boolean>) -> Unit {

    override fun invoke(success: TaskResult.Success<Boolean>) {
        onResult(presenter.lockAppsJob, success.result)
    }
}
