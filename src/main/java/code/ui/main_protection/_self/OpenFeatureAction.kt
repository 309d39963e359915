/*
 * Forwards each chosen feature to the fragment's presenter through openFeature.
 */
package code.ui.main_protection._self

import code.data.AppFeature

class OpenFeatureAction(private val fragment: ProtectionFragment) : (AppFeature) -> Unit {
    override fun invoke(feature: AppFeature) {
        fragment.getPresenter().openFeature(feature)
    }
}
