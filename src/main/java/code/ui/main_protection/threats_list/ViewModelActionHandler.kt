/*
 * Consumes only the open-virus-list-from-notification action. It points the threats view model at
 * that package, marks a scan in progress and returns true. Any other action returns false.
 */
package code.ui.main_protection.threats_list

import code.view_model.OpenActionViewModel

class ViewModelActionHandler(private val presenter: ThreatsListPresenter2) : (OpenActionViewModel.OpenAction) -> Boolean {
    override fun invoke(action: OpenActionViewModel.OpenAction): Boolean {
        if (action is OpenActionViewModel.OpenVirusThreatsListFragmentFromNotification) {
            presenter.getThreatsViewModel()?.setVirusPackage(action.packageName, false)
            presenter.setScanInProgress(true)
            return true
        }
        return false
    }
}
