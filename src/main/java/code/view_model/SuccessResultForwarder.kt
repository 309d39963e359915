package code.view_model

import code.jobs.tasks._base.TaskResult
import code.ui.main_more.settings.lock_apps.EmptyDataViewCallback

/**
 * Maps any task failure to ServerConfigLoadFailed; the failure details are not passed on.
 */
private class SuccessResultForwarder(
    private val callback: EmptyDataViewCallback,
) : (TaskResult.Failure) -> Unit {

    override fun invoke(p1: TaskResult.Failure) {
        callback.invoke(ServerConfigLoadFailed)
    }
}
