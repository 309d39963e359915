/*
 * Unwraps a failure event and forwards only its error cause to the wrapped progress callback.
 */
package code.view_model.more_clean

import code.jobs.tasks._base.TaskError
import code.jobs.tasks._base.TaskEvent

class AppDataProgressCallback(private val callback: (TaskError.Cause) -> Unit) :
    Function1<TaskEvent.Failure, Unit> {
    override fun invoke(it: TaskEvent.Failure) {
        callback(it.error)
    }
}
