/*
 * Turns an action status into a home card state for one trash type, logging the state first and
 * always passing full progress.
 */
package code.ui.main_optimization._self

import code.data.ActionState
import code.data.OptimizationActionStatus
import code.data.TrashType
import code.ui.widget.home.HomeCleanCardView

class StatusChangedAction2(
    private val onLog: (String) -> Unit,
    private val status: OptimizationActionStatus,
    private val fragment: OptimizationPresenter,
    private val type: TrashType.Type
):  Function0<Unit>  {

    override fun invoke() {
        fragment.run {
            onLog("status changed, state: ${status.state}")
            when (status.state) {
                // Inactive or missing permissions ask for a scan, allowed shows the item count
                // from the status data, not allowed shows no items, and any other state leaves the
                // card unchanged.
                ActionState.INACTIVE, ActionState.PERMISSIONS_REQUIRED -> updateHomeCard(type, HomeCleanCardView.CardState.NEED_SCAN, 1f, 0L)
                ActionState.ALLOWED -> updateHomeCard(type, HomeCleanCardView.CardState.READY_TO_CLEAN, 1f, status.data.size)
                ActionState.NOT_ALLOWED -> updateHomeCard(type, HomeCleanCardView.CardState.NO_ITEMS, 1f, 0L)
                else -> Unit
            }
        }
    }
}
