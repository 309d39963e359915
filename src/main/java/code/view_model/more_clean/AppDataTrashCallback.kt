/*
 * Unwraps a success event and forwards only its TrashType result to the wrapped trash callback.
 */
package code.view_model.more_clean

import code.data.TrashType
import code.jobs.tasks._base.TaskEvent

class AppDataTrashCallback(private val callback: (TrashType) -> Unit) :
    Function1<TaskEvent.Success<TrashType>, Unit> {
    override fun invoke(it: TaskEvent.Success<TrashType>) {
        callback(it.result)
    }
}
