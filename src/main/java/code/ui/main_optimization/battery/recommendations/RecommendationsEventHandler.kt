/*
 * Turns a ShowRecommendation event into an onRecommendationSelected call on the attached fragment;
 * every other event is left unhandled.
 */
package code.ui.main_optimization.battery.recommendations

import code.view_model.BatteryStateViewModel

class RecommendationsEventHandler(
    private val fragment: BatteryRecommendationsPresenter2
) : (BatteryStateViewModel.Event) -> Boolean {
    override fun invoke(event: BatteryStateViewModel.Event) = when (event) {
        is BatteryStateViewModel.ShowRecommendation -> {
            (fragment.view as BatteryRecommendationsPresenter?)?.onRecommendationSelected(event.type)
            // Returns true even when no view is attached, so the event counts as handled either
            // way.
            true
        }
        else -> false
    }
}
