/*
 * On a task failure, this reports ServerConfigLoadFailed to the callback and ignores the failure's
 * details.
 */
package code.view_model

import code.jobs.tasks._base.TaskResult

internal class SuccessResultForwarder(
    private val callback: (UiState) -> Any?,
) : (TaskResult.Failure) -> Unit {

    override fun invoke(p1: TaskResult.Failure) {
        callback.invoke(ServerConfigLoadFailed)
    }
}
