/*
 * Unwraps each successful task result and hands its `TrashType` to `onTrashType`, once per call.
 */
package code.view_model.more_clean

import code.data.TrashType
import code.jobs.tasks._base.TaskResult

class TrashTypeResultForwarder(
    private val onTrashType: CompletionCallback
) : (TaskResult.Success<TrashType>) -> Unit {
    override fun invoke(success: TaskResult.Success<TrashType>) { onTrashType(success.result) }
}
