/*
 * Runs a no-argument callback on each failure event it receives, ignoring the event itself.
 */
package code.view_model.more_clean

import code.jobs.tasks._base.TaskEvent

class AppDataDoneCallback(private val callback: () -> Unit) : Function1<TaskEvent.Failure, Unit> {
    override fun invoke(it: TaskEvent.Failure) {
        callback()
    }
}
