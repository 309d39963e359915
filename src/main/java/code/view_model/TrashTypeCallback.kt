/*
 * Unwraps a successful task result and forwards only its TrashType to the listener.
 */
package code.view_model

import code.data.TrashType
import code.jobs.tasks._base.TaskResult

internal class TrashTypeCallback(
    private val callback: (TrashType) -> Unit
) : (TaskResult.Success<TrashType>) -> Unit {
    override fun invoke(p1: TaskResult.Success<TrashType>) {
        callback.invoke(p1.result)
    }
}
