/*
 * Passed as onFailure when the user is reloaded after a VPN purchase, so that failure is dropped.
 */
package code.ui.main

import code.jobs.tasks._base.TaskResult

object IgnoreResultHandler : (TaskResult.Failure) -> Unit {
    override fun invoke(result: TaskResult.Failure) {
        // Failures are ignored
    }
}
