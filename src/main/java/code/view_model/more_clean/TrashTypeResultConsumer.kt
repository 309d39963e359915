/*
 * On task success, passes the found `TrashType` result to the `CompletionCallback`; nothing else
 * is kept.
 */
package code.view_model.more_clean

import code.data.TrashType
import code.jobs.tasks._base.TaskResult

class TrashTypeResultConsumer(
    private val onTrashType: CompletionCallback
) : (TaskResult.Success<TrashType>) -> Unit {
    override fun invoke(success: TaskResult.Success<TrashType>) { onTrashType(success.result) }
}
