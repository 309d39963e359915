/*
 * Shows scan progress on one trash type's home card as in progress, but only while the view
 * model's current action is still pending, so progress that arrives after the action has left
 * pending is ignored.
 */
package code.ui.main_optimization._self

import code.data.ActionState
import code.data.TrashType
import code.ui.widget.home.HomeCleanCardView
import code.view_model.more_clean.BaseCleanViewModel

class PendingProgressAction(
    private val viewModel: BaseCleanViewModel,
    private val fragment: OptimizationPresenter,
    private val type: TrashType.Type,
    private val progress: Float
):  Function0<Unit>  {

    override fun invoke() {
        if (viewModel.getActionLiveData().value?.state == ActionState.PENDING)
            fragment.updateHomeCard(type, HomeCleanCardView.CardState.IN_PROGRESS, progress, 0L)
    }
}
