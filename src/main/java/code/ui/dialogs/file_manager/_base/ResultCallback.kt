/*
 * Adapts a plain list handler to the task's success callback by taking result out of
 * TaskResult.Success and returning Unit.
 */
package code.ui.dialogs.file_manager._base

import code.jobs.tasks._base.TaskResult
import code.utils.storage.FileDirItem

class ResultCallback(
    val onSuccess: (List<FileDirItem>) -> Any?
) : (TaskResult.Success<List<FileDirItem>>) -> Unit {
    override fun invoke(p1: TaskResult.Success<List<FileDirItem>>) {
        val success = p1
        onSuccess.invoke(success.result)
    }
}
