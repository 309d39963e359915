/*
 * Maps each AppFeature to the fragment's binding card for it, or null for any other feature; the
 * binding is fetched on every call.
 */
package code.ui.main_more._self

import code.data.AppFeature
import android.view.View

class FeatureCardLookup(
    private val fragment: MoreFragment
) : (AppFeature) -> View? {
    override fun invoke(feature: AppFeature): View? {
        val binding = fragment.getBinding()
        return when (feature) {
            AppFeature.SMART_PANEL -> binding.cardSixth
            AppFeature.FILE_MANAGER -> binding.cardThird
            AppFeature.FILE_PC_MANAGER -> binding.pcCard
            else -> null
        }
    }
}
