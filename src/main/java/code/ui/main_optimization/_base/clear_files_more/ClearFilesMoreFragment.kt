/*
 * Narrows the cleaning screen for variants that show no detail or group dialogs: the three show
 * callbacks are empty. The empty-selection hint is fixed to one string resource, and there is no
 * optional resource.
 */
package code.ui.main_optimization._base.clear_files_more

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.main_optimization._base.clear_files.ClearFilesFragment
import code.ui.main_optimization._base.optimization.AdvancedSettingsToggleListener
import code.ui.main_optimization._base.optimization.DelegatingAction
import code.ui.main_optimization._base.optimization.OptimizationPresenter
import code.ui.main_optimization._base.optimization.PrefsDialogResult
import code.utils.AppSettings

abstract class ClearFilesMoreFragment<Presenter : OptimizationPresenter<*>> :
    ClearFilesFragment<Presenter>(),
    ClearFilesMorePresenter {

    /**
     * Presenter requests to show a detail, a group or a group item leave this screen unchanged.
     */
    override fun showDetail(item: AdvancedSettingsToggleListener?) {
        // do nothing
    }

    override fun showGroup(prefNotShowAgain: AppSettings.DialogPref, action: PrefsDialogResult?) {
        // do nothing
    }

    override fun showGroupItem(prefNotShowAgain: AppSettings.DialogPref, action: DelegatingAction?) {
        // do nothing
    }

    override fun getEmptySelectionResId(): Int = R.string.text_empty_selection_elements

    /**
     * Null means this screen supplies no optional resource id.
     */
    override fun getOptionalResId(): Int? = null
}
