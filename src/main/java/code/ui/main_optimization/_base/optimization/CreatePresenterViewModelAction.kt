/*
 * Builds the feature-tabs view model, scoped to the presenter's host activity, using the given
 * factory.
 */
package code.ui.main_optimization._base.optimization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import code.ui._base.BasePresenter
import code.view_model.FeatureTabsViewModel

class CreatePresenterViewModelAction(
    private val presenter: BasePresenter<*>,
    private val factory: ViewModelProvider.Factory
) : () -> ViewModel? {

    override fun invoke(): ViewModel? {
        val context = presenter.host?.baseActivity
        // Returns null when there is no host or the host has no activity, so callers must handle a
        // missing model.
        return if (context != null) {
            ViewModelProvider(context, factory).get(FeatureTabsViewModel::class.java)
        } else {
            null
        }
    }
}
