package code.ui.main_vpn.tariff_vpn

import code.jobs.tasks._base.TaskResult

/**
 * Ignores a failed task result.
 */
object NoOpResultHandler : (TaskResult.Failure) -> Unit {
    /**
     * Failures end here, with no retry and no message.
     */
    override fun invoke(failure: TaskResult.Failure) {
    }
}
