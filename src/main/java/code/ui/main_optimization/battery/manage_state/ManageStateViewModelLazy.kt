/*
 * Supplies the activity-scoped BatteryStateViewModel through the presenter's current view,
 * returning null when no view or activity is attached; each call does the lookup again.
 */
package code.ui.main_optimization.battery.manage_state

import androidx.lifecycle.ViewModelProvider
import code.ui._base.BasePresenter
import code.view_model.BatteryStateViewModel

class ManageStateViewModelLazy(
    private val presenter: BasePresenter<*>,
    private val factory: ViewModelProvider.Factory
) : () -> BatteryStateViewModel? {
    override fun invoke(): BatteryStateViewModel? = presenter.view?.getBaseActivity()?.let { activity ->
        ViewModelProvider(activity, factory).get(BatteryStateViewModel::class.java)
    }
}
