/*
 * Unwraps a success event and passes its TrashType result to action; the unused-apps search uses
 * this to report found trash.
 */
package code.view_model.more_clean

import code.data.TrashType
import code.jobs.tasks._base.TaskEvent

class UnusedAppsTrashCallback(
    private val action: (TrashType) -> Unit
) : Function1<TaskEvent.Success<TrashType>, Unit> {
    override fun invoke(it: TaskEvent.Success<TrashType>) {
        action(it.result)
    }
}
