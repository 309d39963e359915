/*
 * Receives each action status for a trash type and passes a StatusChangedAction2 to
 * runOnPresenter, where the card update and its log message take place.
 */
package code.ui.main_optimization._self

import code.data.OptimizationActionStatus
import code.data.TrashType

class StatusUpdateHandler(
    private val fragment: OptimizationPresenter,
    private val onStatus: (String) -> Unit,
    private val type: TrashType.Type
):  Function1<OptimizationActionStatus, Unit>  {
    override fun invoke(status: OptimizationActionStatus) {
        fragment.runOnPresenter(StatusChangedAction2(onStatus, status, fragment, type))
    }
}
