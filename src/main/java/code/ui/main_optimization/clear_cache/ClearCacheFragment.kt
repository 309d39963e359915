/*
 * Clear-cache screen built on the generic clear-files fragment, with extra handling for
 * hidden-cache cleaning and the advanced-mode dialogs. List actions and dialog answers are
 * forwarded to the presenter created in setupComponent. A listener given to showDetail waits in
 * pendingResultCallback until the turn-on dialog answers it. A confirm reports true and clears it,
 * while a request or a dismiss reports false. The navigation arguments supply the ad and
 * notification flags, and createNavigation lists the screens reachable from here.
 */
package code.ui.main_optimization.clear_cache

import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptimizationHeader
import code.data.OptimizationProcessStatus
import code.data.TrashType
import code.di.TaskFactory
import code.databinding.FragmentClearFilesBinding
import code.list.utils.ListAction
import code.list.view.backgroud.BackgroundItemDecoration
import code.list.view.optimization.OptimizationItemView
import code.list.view.optimization.OptimizationListenerView
import code.ui.dialogs.SimpleMascotDialog
import code.ui.main_optimization._base.OptimizationNavigation
import code.ui.main_optimization._base.clear_files.ClearFilesFragment
import code.ui.main_optimization._base.optimization.AdvancedSettingsToggleListener
import code.ui.main_optimization._base.optimization.DelegatingAction
import code.ui.main_optimization._base.optimization.PrefsDialogResult
import code.ui.widget.optimization.AdvancedOptimizationSwitchView
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.managers.OptimizationModeManager
import code.utils.lastTimeShowAdvancedCleanSuggestionDialog

class ClearCacheFragment : ClearFilesFragment<ClearCacheView>(), ClearCacheListener {

    override val descriptionRes: Int
        get() = R.string.clear_cache_description

    override fun getEmptySelectionResId(): Int = R.string.text_empty_selection_elements

    private val args: ClearCacheArgs by navArgs()
    /**
     * Set only by showDetail. It holds the answer callback for the
     * CLEAR_CACHE_FRAGMENT_TURN_ON_OPTIMIZATION dialog and is null when nothing is waiting.
     */
    private var pendingResultCallback: ((allow: Boolean) -> Unit)? = null

    // region ================= Getter =================

    override fun getHiddenCacheTitleRes(): Int? = R.string.hidden_cache

    /**
     * Returns progress text only while the current optimization mode is hidden-cache cleaning;
     * otherwise it returns null.
     */
    override fun getClearedAppsText(status: OptimizationProcessStatus): String? {
        if (TrashType.Type.HIDDEN_CACHE != OptimizationModeManager.getMode().type) {
            return null
        }

        // Shows the larger of the two done counters, and totalCount also picks the plural form.
        // For example, with successDoneCount 3, doneCount 5 and totalCount 10, the format
        // arguments are 5 and 10.
        return with(status) {
            FileSizeHelper.getResources2()
                .getQuantityString(R.plurals.cleared_apps_of, totalCount, maxOf(successDoneCount, doneCount), totalCount)
        }
    }

    /**
     * Casts the base binding; a binding of any other type throws ClassCastException here.
     */
    override fun getAdvancedCleanView(): AdvancedOptimizationSwitchView =
        (getBinding() as FragmentClearFilesBinding).advancedCleanView

    override fun isOpenedFromNotification(): Boolean {
        return args.isOpenedFromNotification
    }

    override fun needShowAd(): Boolean {
        return args.needShowAd
    }

    // endregion

    // region ================= Lifecycle =================

    override fun attachPresenter() {
        getPresenter().attachView(this)
    }

    override fun setupComponent(component: TaskFactory) {
        presenter = ClearCacheController(component.appComponent.viewModelFactoryProvider.get())
    }

    // endregion

    // region ================= Adapter =================

    override fun onListAction(action: ListAction, `object`: Any?, position: Int) {
        when (action) {
            ListAction.CACHE_CLEARED -> getPresenter().showCacheCleared()
            // Only an OptimizationHeader payload updates the presenter's selection; any other
            // object is dropped rather than passed to super.
            ListAction.GROUP_WITH_INDICATOR_CHECKED -> (`object` as? OptimizationHeader)?.let {
                getPresenter().updateSelection(it.selectionState)
            }
            else -> super.onListAction(action, `object`, position)
        }
    }

    // endregion

    // region ================= Dialogs =================

    override fun onCleanClicked() {
        // Stores the current time before the suggestion is shown, so the saved timestamp marks
        // when it was last offered.
        AppSettings::lastTimeShowAdvancedCleanSuggestionDialog.set(System.currentTimeMillis())
        // The two parts of the message are joined by a blank line.
        SimpleMascotDialog.show(parent = this,
                type = DialogType.SIMPLE_MASCOT_SUCCESS_REMOVE_JUNK,
                title = FileSizeHelper.getString(R.string.excellent),
                message = FileSizeHelper.getString(R.string.proposal_to_enable_advanced_mode_after_clean_part_1) + "\n\n" + FileSizeHelper.getString(R.string.proposal_to_enable_advanced_mode_after_clean_part_2),
                actionLabel = FileSizeHelper.getString(R.string.turn_on)
        )
    }

    override fun onTypeRequested(type: DialogType) {
        when (type) {
            // Reports false but keeps the callback, so a later confirm on the same dialog can
            // still report true.
            DialogType.CLEAR_CACHE_FRAGMENT_TURN_ON_OPTIMIZATION -> pendingResultCallback?.invoke(false)
            else -> super.onTypeRequested(type)
        }
    }

    override fun onTypeDismiss(type: DialogType) {
        when (type) {
            DialogType.CLEAR_CACHE_FRAGMENT_TURN_ON_OPTIMIZATION -> pendingResultCallback?.invoke(false)
            else -> super.onTypeDismiss(type)
        }
    }

    override fun onDialogAction(type: DialogType) {
        when (type) {
            // Only a confirm on the turn-on dialog reports true.
            // Cleared once answered, since the closing dialog reports itself as declined too.
            DialogType.CLEAR_CACHE_FRAGMENT_TURN_ON_OPTIMIZATION -> pendingResultCallback?.invoke(true).also { pendingResultCallback = null }
            DialogType.BASE_OPTIMIZATION_SHOW_DIALOG_AT_DURING_PROGRESS_STATE -> getPresenter().onDialogConfirmed()
            DialogType.BASE_OPTIMIZATION_ABOUT_ADVANCED_OPTIMIZATION -> getPresenter().setAdvancedMode(true)
            else -> super.onDialogAction(type)
        }
    }

    override fun showDetail(listener: AdvancedSettingsToggleListener?) {
        val title = getString(R.string.clearing_hidden_cache)
        val message = FileSizeHelper.getStringFormatted(R.string.text_use_cache_accessibility_permission,
                FileSizeHelper.getString(R.string.clear_cache_accessibility_service_label))
        // Stored before the dialog opens so that the dialog callbacks can answer this listener; a
        // second call replaces one that has not been answered yet.
        pendingResultCallback = listener
        showConfirmDialog(DialogType.CLEAR_CACHE_FRAGMENT_TURN_ON_OPTIMIZATION, title, message, getString(R.string.ok))
    }

    override fun showGroup(prefNotShowAgain: AppSettings.DialogPref, result: PrefsDialogResult?) {
        val title = getString(R.string.clearing_hidden_cache)
        val message = getString(R.string.text_about_cache_accessibility_dialog_new)
        // Confirming this dialog arrives in onDialogAction as
        // BASE_OPTIMIZATION_ABOUT_ADVANCED_OPTIMIZATION, which turns advanced mode on.
        // prefNotShowAgain is passed along for the not-show-again choice.
        showNotShowAgainDialog(DialogType.BASE_OPTIMIZATION_ABOUT_ADVANCED_OPTIMIZATION, title, message,
                prefNotShowAgain)
    }

    override fun showGroupItem(prefNotShowAgain: AppSettings.DialogPref, action: DelegatingAction?) {
        // Runs the action at once without any dialog; a null action does nothing.
        action?.invoke()
    }

    // endregion

    // region ================= Decorations =================

    override fun setupDecorations(decoration: BackgroundItemDecoration) {
        super.setupDecorations(decoration)
        // Registers both optimization item view classes in the decoration's listeners, after the
        // base setup has run.
        decoration.listeners.addAll(arrayOf(OptimizationItemView::class.java, OptimizationListenerView::class.java))
    }

    // endregion

    // region ================= Navigation =================

    override fun createNavigation() = object : OptimizationNavigation {
        // Every action gets the same positional flags as in ClearAppDataFragment. The memory slot
        // returns no action here, and the storage slot leads to the app-data screen.
        override fun getJunkNavigation() = ClearCacheToClearUnusedAppsAction(false, true, false)
        override fun getCacheNavigation() = ClearCacheToClearDuplicateFilesAction(false, true, false)
        override fun getMemoryNavigation() = null
        override fun getBatteryNavigation() = ClearCacheToClearLargestFilesAction(false, true, false)
        override fun getAppsNavigation() = ClearCacheToClearScreenshotsAction(false, true, false)
        override fun getStorageNavigation(): NavDirections? = ClearCacheToClearAppDataAction(false, true, false)
        override fun getPhotoNavigation() = ClearCacheToAccelerationAction(false, true, false)
        override fun getVideoNavigation() = ClearCacheToClearApkAction(false, true, null, false)
        override fun getAudioNavigation() = ClearCacheToClearDownloadsAction(false, true, false)
        override fun getDocNavigation() = ClearCacheToBatteryDrainingAppsAction(false, true, false)
        override fun getBigFilesNavigation() = ClearCacheToClearTrashBinAction(false, true, false)
    }

    // endregion
}
