/*
 * Drives the duplicate files cleaning screen. The constructor hands the base presenter a tag and a
 * screen configuration built from the duplicate-files permission, feature, placement and analytics
 * keys. Starting and restoring a clean both go to CleanDuplicatesViewModel, which is fetched from
 * the host activity, and its executeOptimization is passed as the work to run. Selecting a group
 * applies a keep-one rule to that group's children.
 */
package code.ui.main_optimization.clear_duplicate_files

import androidx.lifecycle.ViewModelProvider
import code.data.AppFeature
import code.data.OptimizationScreenConfiguration
import code.data.RecommendationPlacement
import code.list.item.OptimizationExpandableItem
import code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter
import code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter2
import code.data.ProcessInfo
import code.view_model._base.BaseOptimizationActionViewModel2
import code.utils.AppSettings
import code.utils.interfaces.Tagged
import code.utils.managers.AnalyticsManager
import code.utils.permissions.PermissionLogic
import code.view_model.OptimizationViewModel
import code.view_model.more_clean.CleanDuplicatesViewModel
import code.view_model.more_clean.OptimizationLauncher
import com.google.android.gms.internal.measurement.W1

class ClearDuplicateFilesContent(viewModelFactory: ViewModelProvider.Factory) :
        ClearFilesMorePresenter2<ClearFilesMorePresenter>(
                getTAG(),
                OptimizationScreenConfiguration.clearMore(
                        PermissionLogic.HOME_CLEAN_DUPLICATE_FILES,
                        AppSettings.dialogPref,
                        AppFeature.DUPLICATE_FILES,
                        RecommendationPlacement.CLEAR_DUPLICATES,
                        AnalyticsManager.AnalyticsEvent.CLEAR_MORE_DUPLICATE_FILES,
                        AnalyticsManager.RatingKey.CLEAR_MORE_DUPLICATE_FILES
                ),
                viewModelFactory
        ), ClearDuplicateFilesNavigation {

    companion object : Tagged {

        override fun getTAG(): String = W1.r(this)

    }

    /**
     * Resolved on first use and cached, null included, so the activity host must be available
     * before the first start, restore or getViewModel call.
     */
    private val viewModel: CleanDuplicatesViewModel? by lazy {
        activityHost?.baseActivity?.let {
            ViewModelProvider(it, viewModelFactory).get(CleanDuplicatesViewModel::class.java)
        }
    }

    override fun startOptimization(items: List<ProcessInfo>, deepClean: Boolean) {
        viewModel?.let {
            it.launchCleanProcess(items, it::executeOptimization)
        }
    }

    override fun onItemSelected(item: OptimizationExpandableItem, isSelected: Boolean) {
        val children = item.getChildren()
        // when selecting several duplicates, the first one is kept unselected
        val selectAll = !isSelected || children.size == 1
        children.forEachIndexed { index, child ->
            if (index > 0 || selectAll) selectChild(
                    child,
                    isSelected = isSelected,
                    isShowAnimation = false
            )
        }
    }


    override fun restoreOptimization(): Boolean {
        return viewModel?.let {
            // Yields true only when the view model exists and reports a restore; with no view
            // model the result is false.
            it.tryRestoreOptimization(OptimizationLauncher(it::executeOptimization))
        } == true
    }

    override fun getViewModel(): BaseOptimizationActionViewModel2<*>? {
        return viewModel
    }

}
