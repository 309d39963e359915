/*
 * Looks up the FeatureTabsViewModel scoped to the presenter's activity, so every screen of that
 * activity reads the same instance from its store.
 */
package code.ui.main_protection.threats_list

import androidx.lifecycle.ViewModelProvider
import code.ui._base.BasePresenter
import code.view_model.FeatureTabsViewModel

class ExtraViewModelProvider(
    private val presenter: BasePresenter<*>,
    private val factory: ViewModelProvider.Factory
) : () -> FeatureTabsViewModel? {

    override fun invoke(): FeatureTabsViewModel? {
        val baseActivity = presenter.view?.getBaseActivity()
        // Null when there is no view or no activity.
        return if (baseActivity != null) ViewModelProvider(baseActivity, factory).get(FeatureTabsViewModel::class.java) else null
    }
}
