/*
 * Passes a tapped app feature straight to the optimization presenter's feature click handling.
 */
package code.ui.main_optimization._self

import code.data.AppFeature

class FeatureClickHandler(
    private val fragment: OptimizationFragment
):  Function1<AppFeature, Unit>  {

    override fun invoke(feature: AppFeature) {
        fragment.presenter.onFeatureClicked(feature)
    }
}
