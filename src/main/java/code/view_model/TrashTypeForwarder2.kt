/*
 * Adapts a task's success callback by passing on only its TrashType result.
 */
package code.view_model

import code.data.TrashType
import code.jobs.tasks._base.TaskResult

class TrashTypeForwarder2(
    private val callback: (TrashType) -> Unit
) : (TaskResult.Success<TrashType>) -> Unit {
    override fun invoke(it: TaskResult.Success<TrashType>) =
        callback(it.result)
}
