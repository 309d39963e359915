/*
 * Forwards each selected AppFeature, unchanged, to the fragment presenter's onFeatureClick.
 */
package code.ui.main_more._self

import code.data.AppFeature

class FeatureSelectionHandler(
    private val fragment: MoreFragment
) : (AppFeature) -> Unit {
    override fun invoke(feature: AppFeature) {
        fragment.presenter.onFeatureClick(feature)
    }
}
