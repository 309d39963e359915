package code.view_model

import code.data.TrashType
import code.jobs.tasks._base.TaskResult

class TrashTypeForwarder2(
    private val callback: (TrashType) -> Unit
) : (TaskResult.Result) -> Unit {
    /**
     * Forwards only the trash type. The rest of the result is dropped.
     */
    override fun invoke(it: TaskResult.Result) =
        callback(it.trashType)
}
