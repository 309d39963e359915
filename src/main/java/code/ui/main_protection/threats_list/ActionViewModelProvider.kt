/*
 * Looks up the OpenActionViewModel scoped to the presenter's activity, so screens of that activity
 * get the same instance from the activity's store.
 */
package code.ui.main_protection.threats_list

import androidx.lifecycle.ViewModelProvider
import code.ui._base.BasePresenter
import code.view_model.OpenActionViewModel

class ActionViewModelProvider(
    private val presenter: BasePresenter<*>,
    private val factory: ViewModelProvider.Factory
) : () -> OpenActionViewModel? {

    override fun invoke(): OpenActionViewModel? {
        val baseActivity = presenter.view?.getBaseActivity()
        // Null when there is no view or no activity.
        return if (baseActivity != null) ViewModelProvider(baseActivity, factory).get(OpenActionViewModel::class.java) else null
    }
}
