/*
 * Ignores the success result and runs the callback, or nothing if null.
 */
package code.view_model

import code.jobs.tasks._base.TaskResult

class DoneCallbackAction(
    private val callback: Function0<Unit>?,
) : (TaskResult.Success<*>) -> Unit {
    override fun invoke(it: TaskResult.Success<*>) {
        callback?.invoke()
    }
}
