/*
 * Starts a coroutine that hands the view model's state flow to collect, and does nothing when
 * there is no view model or flow.
 */
package code.ui.main_optimization.battery._base

import code.view_model.BaseViewState

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

fun BaseBatteryTabPresenter<*>.launchStateCollectorJob(collect: suspend (StateFlow<BaseViewState>) -> Unit) {
    launch {
        getViewModel()?.stateFlow?.let { collect(it) }
    }
}
