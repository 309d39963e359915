/*
 * Presenter for the largest-files screen. It hands the generic ClearFilesMorePresenter2 a
 * configuration that ties this screen to its permission, settings preference, feature,
 * recommendation placement, analytics event and rating key. CleanLargestFilesViewModel is fetched
 * once and scoped to the host activity, and it is the single route for reading state, launching
 * cleaning of selected items and trying to restore an earlier optimization. If no activity is
 * available at first access, the three entry points return null, do nothing, or return false.
 */
package code.ui.main_optimization.clear_largest_files

import androidx.lifecycle.ViewModelProvider
import code.data.AppFeature
import code.data.OptimizationScreenConfiguration
import code.data.RecommendationPlacement
import code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter
import code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter2
import code.data.ProcessInfo
import code.utils.AppSettings
import code.utils.interfaces.TaggedMarker
import code.utils.managers.AnalyticsManager
import code.utils.permissions.PermissionLogic
import code.view_model._base.BaseOptimizationActionViewModel2
import code.view_model.more_clean.ApkOptimizationRef
import code.view_model.more_clean.CleanLargestFilesViewModel
import code.view_model.more_clean.OptimizationLauncher
import com.google.android.gms.internal.measurement.W1

class ClearLargestFilesPresenter(viewModelFactory: ViewModelProvider.Factory) :
    ClearFilesMorePresenter2<ClearFilesMorePresenter>(
        W1.r(tagProvider),
        OptimizationScreenConfiguration.clearMore(
            PermissionLogic.HOME_CLEAN_LARGEST_FILES,
            AppSettings.largestFilesPref,
            AppFeature.LARGEST_FILES,
            RecommendationPlacement.CLEAR_LARGEST_FILES,
            AnalyticsManager.AnalyticsEvent.CLEAR_MORE_LARGE_FILES,
            AnalyticsManager.RatingKey.CLEAR_MORE_LARGE_FILES
        ),
        viewModelFactory
    ), ClearLargestFilesDirection {

    /**
     * Kotlin's lazy runs this block once and caches whatever it returns, null included, so an
     * activity that is missing on first access is never looked up again. Getting the model through
     * a ViewModelProvider on the activity shares it with everything scoped to that activity.
     */
    private val viewModelLazy = lazy {
        activityHost?.baseActivity?.let {
            ViewModelProvider(
                it,
                viewModelFactory
            ).get(CleanLargestFilesViewModel::class.java)
        }
    }

    override fun getViewModel(): BaseOptimizationActionViewModel2<*>? =
        viewModelLazy.value

    /**
     * The selected items go to the view model together with an ApkOptimizationRef that wraps it.
     * With no view model the call does nothing.
     */
    override fun startOptimization(items: List<ProcessInfo>, needClearImmediately: Boolean) {
        viewModelLazy.value?.let { viewModel ->
            viewModel.launchCleanProcess(items,
                ApkOptimizationRef(viewModel)
            )
        }
    }

    /**
     * The launcher points at executeOptimization, so the view model can restart the work itself.
     * The result is false when there is no view model.
     */
    override fun restoreOptimization(): Boolean =
        viewModelLazy.value?.let { viewModel ->
            viewModel.tryRestoreOptimization(
                OptimizationLauncher(viewModel::executeOptimization)
            )
        } ?: false


    private class ClearLargestFilesTagProvider : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }

    companion object {
        /**
         * This is created when the class is initialised, so it already exists when the constructor
         * passes it to W1.r for the superclass.
         */
        private val tagProvider = ClearLargestFilesTagProvider()
    }
}
