/*
 * Maps each battery view-model state to a view call: Finished, Idle and Cancelled close the view,
 * Updated refreshes it, and Active shows loading. Other states are ignored, and nothing happens
 * while the presenter has no view.
 */
package code.ui.main_optimization.battery._base

import code.view_model.BaseViewState
import code.view_model.BatteryManagerStateActive
import code.view_model.BatteryManagerStateCancelled
import code.view_model.BatteryManagerStateFinished
import code.view_model.BatteryManagerStateIdle
import code.view_model.BatteryManagerStateUpdated
import kotlinx.coroutines.flow.FlowCollector

class BatteryStateCollector(
    private val presenter: BaseBatteryTabPresenter<out BatteryBaseView>
    ) : FlowCollector<BaseViewState> {
    override suspend fun emit(value: BaseViewState) {
        when {
            value == BatteryManagerStateFinished ||
                    value == BatteryManagerStateIdle ||
                    value == BatteryManagerStateCancelled -> {
                presenter.view?.finish()
            }
            value == BatteryManagerStateUpdated -> presenter.view?.updateUi()
            // Active is matched by type, so any instance counts; the other states are compared by
            // equality.
            value is BatteryManagerStateActive -> presenter.view?.showLoading()
        }
    }
}
