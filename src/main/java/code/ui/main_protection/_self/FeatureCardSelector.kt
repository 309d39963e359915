package code.ui.main_protection._self

import code.data.AppFeature
import code.ui.widget.protection.ProtectionCardView

/**
 * Only APP_LOCK and REAL_TIME_PROTECTION have cards here. Every other feature gets null.
 */
class FeatureCardSelector(private val fragment: ProtectionFragment) : (AppFeature) -> ProtectionCardView? {
    override fun invoke(feature: AppFeature): ProtectionCardView? {
        val binding = fragment.binding
        return when (feature) {
            AppFeature.APP_LOCK -> binding.lockAppCardView
            AppFeature.REAL_TIME_PROTECTION -> binding.realTimeProtectionCardView
            else -> null
        }
    }
}
