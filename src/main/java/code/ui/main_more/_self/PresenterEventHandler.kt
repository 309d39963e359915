/*
 * Translates an OpenAction into a call on the presenter's current SelfView and reports whether the
 * action was consumed. The view is read on every call and may be null, in which case nothing is
 * shown but the returned flag is still the same. Defaults to consumed, and each branch that should
 * not consume clears the flag.
 */
package code.ui.main_more._self

import code.view_model.OpenActionViewModel.OpenAction
import code.view_model.OpenActionViewModel.OpenFileManager
import code.view_model.OpenActionViewModel.OpenLanguageScreen
import code.view_model.OpenActionViewModel.OpenLockSettings
import code.view_model.OpenActionViewModel.OpenNotificationsSettings
import code.view_model.OpenActionViewModel.OpenPcFiles
import code.view_model.OpenActionViewModel.OpenSmartControlPanel

class PresenterEventHandler(
    private val presenter: MoreFilePcPresenter
) : (OpenAction) -> Boolean {
    override fun invoke(action: OpenAction): Boolean {
        val view = presenter.view as SelfView?
        var consumed = true
        when (action) {
            is OpenSmartControlPanel -> {
                view?.showError()
            }
            is OpenNotificationsSettings,
            is OpenLockSettings -> {
                // Settings actions navigate to the settings screen yet return false, so they count
                // as not consumed.
                view?.refresh()
                consumed = false
            }
            is OpenFileManager -> {
                view?.showEmptyState()
            }
            is OpenPcFiles -> {
                view?.showRateDialog()
            }
            is OpenLanguageScreen -> {
                // Same as the settings branch: it navigates to settings and returns false.
                view?.refresh()
                consumed = false
            }
            else -> {
                consumed = false
            }
        }
        return consumed
    }
}
