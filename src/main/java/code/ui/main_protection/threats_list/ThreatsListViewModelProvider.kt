/*
 * Builds the AntivirusViewModel2 scoped to the presenter's own view rather than its activity. It
 * wraps the threats list factory, with the view as saved-state owner.
 */
package code.ui.main_protection.threats_list

import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import code.ui._base.BasePresenter
import code.view_model.AntivirusViewModel2
import code.view_model._base.BaseViewModelFactory

class ThreatsListViewModelProvider(
    private val presenter: BasePresenter<*>,
    private val threatsListPresenter: ThreatsListPresenter2
) : () -> AntivirusViewModel2? {

    override fun invoke(): AntivirusViewModel2? {
        val factory = threatsListPresenter.threatsListViewModelFactory
        // Returns null unless the view is a SavedStateRegistryOwner, which also covers a missing
        // view.
        val stateRegistry = presenter.view as? SavedStateRegistryOwner ?: return null
        val vmFactory = BaseViewModelFactory(factory, stateRegistry)
        return presenter.view?.let {
            ViewModelProvider(it.viewModelStore, vmFactory).get(AntivirusViewModel2::class.java)
        }
    }
}
