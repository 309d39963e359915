package code.ui.main_protection._self

import kotlinx.coroutines.Job

/**
 * Job cancellation callbacks.
 */
class CancelJobCallback(
    private val presenter: ProtectionPresenter2,
    private val onCancelled: (Boolean) -> Unit,
) : (Job?, Boolean) -> Unit {

    /**
     * A null job skips cancel(), but protection is still marked inactive before onCancelled runs.
     */
    override fun invoke(job: Job?, mayCancel: Boolean) {
        job?.cancel(null)
        presenter.view?.setProtectionActive(false)
        onCancelled(mayCancel)
    }
}
