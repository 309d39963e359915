/*
 * Calls onRefresh on the manage-state view when the battery view model emits ShowRecommendation;
 * it ignores other events.
 */
package code.ui.main_optimization.battery.manage_state

import code.view_model.BatteryStateViewModel

class ManageStateEventHandler(
    private val fragment: BatteryManageStatePresenterImpl
) : (BatteryStateViewModel.Event) -> Boolean {
    override fun invoke(event: BatteryStateViewModel.Event): Boolean {
        if (event is BatteryStateViewModel.ShowRecommendation) {
            (fragment.view as BatteryManageStatePresenter?)?.onRefresh()
        }
        // Returns false for every event, so the event is never reported as consumed.
        return false
    }
}
