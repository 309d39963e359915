/*
 * Adapts a TrashType callback into a success handler, forwarding only the result that each success
 * carries.
 */
package code.view_model.more_clean

import code.data.TrashType
import code.jobs.tasks._base.TaskResult

class ClearTypeMapper(
    private val typeCallback: (TrashType) -> Unit
) : (TaskResult.Success<TrashType>) -> Unit {

    override fun invoke(it: TaskResult.Success<TrashType>) {
        typeCallback.invoke(it.result)
    }
}
