/*
 * Presenter for the app-data screen. It hands a fixed screen configuration to its generic base and
 * supplies the view model that runs the cleaning. The view model is resolved lazily from the
 * attached view's activity. Starting an optimization does nothing while that view model is absent,
 * and restoring one returns false.
 */
package code.ui.main_optimization.clear_app_data

import androidx.lifecycle.ViewModelProvider
import code.data.AppFeature
import code.data.OptimizationScreenConfiguration
import code.data.RecommendationPlacement
import code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter
import code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter2
import code.data.ProcessInfo
import code.utils.AppSettings
import code.utils.interfaces.TaggedMarker
import code.utils.managers.AnalyticsManager.AnalyticsEvent
import code.utils.managers.AnalyticsManager.RatingKey
import code.utils.permissions.PermissionLogic
import code.view_model.more_clean.ClearAppDataViewModel
import code.view_model._base.BaseOptimizationActionViewModel2
import code.view_model.more_clean.OptimizationLauncher
import code.view_model.more_clean.UnusedAppsOptimizationRef
import com.google.android.gms.internal.measurement.W1

/**
 * The base constructor gets a clear-more configuration built for app data, including the
 * unused-apps advanced-mode setting. It also gets the factory, which the lazy view model below
 * captures as well.
 */
class ClearAppDataController(viewModelFactory: ViewModelProvider.Factory) :
    ClearFilesMorePresenter2<ClearFilesMorePresenter>(
        W1.r(ClearAppDataController),
        OptimizationScreenConfiguration.clearMore(
            PermissionLogic.HOME_CLEAN_APP_DATA,
            AppSettings.isUnusedAppsAdvancedModeEnabled,
            AppFeature.APP_DATA,
            RecommendationPlacement.CLEAR_APP_DATA,
            AnalyticsEvent.CLEAR_MORE_APP_DATA,
            RatingKey.CLEAR_MORE_APP_DATA
        ),
        viewModelFactory
    ), ClearAppDataNavigation {

    /**
     * The view model is scoped to the base activity, so the provider returns the same instance for
     * that activity. Kotlin's lazy keeps its first result, null included. If no view or activity
     * exists on first access, every later access also yields null.
     */
    private val viewModel: Lazy<ClearAppDataViewModel?> = lazy {
        view?.getBaseActivity()?.let {
            ViewModelProvider(it, viewModelFactory).get(ClearAppDataViewModel::class.java)
        }
    }

    override fun getViewModel(): BaseOptimizationActionViewModel2<*>? = viewModel.value

    override fun startOptimization(items: List<ProcessInfo>, needUpdateHomeStatistic: Boolean) {
        // Passes the items to the view model together with a bound reference to that view model's
        // own executeOptimization.
        viewModel.value?.let { it.launchCleanProcess(items, it::executeOptimization) }
    }

    /**
     * Returns false without a view model. Otherwise it returns whether tryRestoreOptimization accepted the
     * unused-apps launcher.
     */
    override fun restoreOptimization() = viewModel.value?.let {
        val launcher = OptimizationLauncher(UnusedAppsOptimizationRef(it))
        it.tryRestoreOptimization(launcher)
    } ?: false

    /**
     * Supplies the controller's tag through TaggedMarker; this same companion is also handed to
     * the base constructor above.
     */
    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }
}
