/*
 * Receives progress for one trash type and schedules a PendingProgressAction through the
 * presenter's runOnPresenter, where that action decides whether the card changes.
 */
package code.ui.main_optimization._self

import code.data.TrashType
import code.view_model.more_clean.BaseCleanViewModel

class ProgressUpdateHandler(
    private val fragment: OptimizationPresenter,
    private val viewModel: BaseCleanViewModel,
    private val type: TrashType.Type
):  Function1<Float, Unit>  {

    override fun invoke(progress: Float) {
        fragment.runOnPresenter(PendingProgressAction(viewModel, fragment, type, progress))
    }
}
