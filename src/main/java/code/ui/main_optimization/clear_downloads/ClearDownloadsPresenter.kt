/*
 * Drives the clear-downloads screen. The shared clear-more presenter is configured with the
 * downloads permission logic, preference, feature, recommendation placement and analytics keys.
 * Starting, restoring and exposing the optimization all go through a CleanDownloadsViewModel
 * scoped to the host activity. Every operation quietly does nothing, or reports false or null,
 * when no activity is attached.
 */
package code.ui.main_optimization.clear_downloads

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
import code.view_model.more_clean.CleanDownloadsViewModel
import code.view_model.more_clean.OptimizationExecutorRef
import code.view_model.more_clean.OptimizationLauncher

import com.google.android.gms.internal.measurement.W1

class ClearDownloadsPresenter(viewModelFactory: ViewModelProvider.Factory) :
        ClearFilesMorePresenter2<ClearFilesMorePresenter>(
                getTAG(),
                OptimizationScreenConfiguration
                        .clearMore(
                                PermissionLogic.HOME_CLEAN_DOWNLOADS,
                                AppSettings.downloadsPref,
                                AppFeature.DOWNLOADS,
                                RecommendationPlacement.CLEAR_DOWNLOADS,
                                AnalyticsManager.AnalyticsEvent.CLEAR_MORE_DOWNLOADS,
                                AnalyticsManager.RatingKey.CLEAR_MORE_DOWNLOADS
                        ),
                viewModelFactory
        ),
        ClearDownloadsNavigation {

    /**
     * The view model is created at most once. Its result, null included, is kept by lazy. If it is
     * first read while no base activity is attached, it stays null for this presenter.
     */
    private val viewModelLazy = lazy {
        activityHost?.baseActivity?.let {
            ViewModelProvider(
                    it,
                    viewModelFactory
            )[CleanDownloadsViewModel::class.java]
        }
    }

    override fun startOptimization(items: List<ProcessInfo>, selectAll: Boolean) {
        // The !! runs only after the safe call has found a view model, so it cannot fail here. The
        // clean process receives that view model's executeOptimization as the step to run.
        viewModelLazy.value?.launchCleanProcess(items, viewModelLazy.value!!::executeOptimization)
    }

    override fun restoreOptimization(): Boolean {
        // Restoration is delegated to the view model through a launcher that wraps it. When no
        // view model exists, the method reports false, meaning nothing was restored.
        return viewModelLazy.value?.run {
            tryRestoreOptimization(
                    OptimizationLauncher(
                            OptimizationExecutorRef(this)
                    )
            )
        } ?: false
    }

    override fun getViewModel(): BaseOptimizationActionViewModel2<*>? =
            viewModelLazy.value

    companion object : TaggedMarker {
        /**
         * The tag is computed by W1.r from the companion object. The same function supplies the
         * TAG passed to the superclass constructor.
         */
        override fun getTAG(): String = W1.r(this)
    }

}
