package code.ui.main_protection._self

import kotlinx.coroutines.delay
import kotlinx.coroutines.Job

import code.utils.tools.Tools

/**
 * Timeout killer of the task to check DB update.
 */
class CheckDbUpdateTimeout(
    private val onTimeout: (Job?, Boolean) -> Unit,
    private val presenter: ProtectionPresenter2,
) {
    suspend fun run() {
        // If the calling coroutine is cancelled during this delay, the log and the callback never
        // run.
        delay(3000)
        Tools.Static.log(null, "Cancel checkAntivirusDBUpdateTask by timeout")
        onTimeout(presenter.scanJob, false)
    }
}
