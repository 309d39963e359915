/*
 * Ignores the delivered state and schedules the loading step on the UI thread, which starts the
 * clear-cache action.
 */
package code.ui.main_optimization._self

import code.data.ActionState
import code.utils.tools.Tools

class ActionStateHandler(
    private val presenter: OptimizationPresenter,
) : (ActionState) -> Unit {
    override fun invoke(state: ActionState) {
        Tools.runOnUiThread(ShowLoadingAction(presenter))
    }
}
