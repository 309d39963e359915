/*
 * Presenter for the recommendations fragment. It looks up the activity-scoped
 * BatteryStateViewModel lazily and, on start, passes its events to RecommendationsEventHandler,
 * which forwards recommendation choices to the fragment.
 */
package code.ui.main_optimization.battery.recommendations

import androidx.lifecycle.ViewModelProvider
import code.ui._base.BaseActivity
import code.ui._base.BasePresenter
import code.view_model.BatteryStateViewModel
import code.view_model.observeEvents

class BatteryRecommendationsPresenter2(
    viewModelFactory: ViewModelProvider.Factory
) : BasePresenter<BatteryRecommendationsPresenter>(), BatteryRecommendationsView {
    /**
     * Needs the view attached on first access; a null from a missing activity stays cached.
     */
    private val viewModel: BatteryStateViewModel? by lazy {
        val activity: BaseActivity<*>? = this.view?.getBaseActivity()
        if (activity != null) {
            ViewModelProvider(activity, viewModelFactory).get(BatteryStateViewModel::class.java)
        } else {
            null
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart touches viewModel for the first time, so the view must be attached before this
        // point.
        observeEvents(viewModel, RecommendationsEventHandler(this))
    }
}
