/*
 * Presents the APK cleaning screen by joining a ClearApkFilesViewModel, taken from the host
 * activity, to the shared clear-more presenter logic configured for APK files. The view model is
 * created lazily on first access. It is null when no activity host is available, and each
 * operation then does nothing or returns false. Starting, restoring and filtering all go through
 * that same instance.
 */
package code.ui.main_optimization.clear_apk_files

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
import code.view_model.more_clean.ClearApkFilesViewModel
import code.view_model.more_clean.OptimizationLauncher
import com.google.android.gms.internal.measurement.W1
import com.belreren.vpnlib.utils.Logger2

/**
 * Presenter of the APK files cleaning screen.
 */
class ClearApkFilesScreen(viewModelFactory: ViewModelProvider.Factory) :
    ClearFilesMorePresenter2<ClearFilesMorePresenter>(
        W1.r(Companion),
        OptimizationScreenConfiguration.clearMore(
            PermissionLogic.HOME_CLEAN_APK_FILES,
            AppSettings.optimizationState,
            AppFeature.CLEAR_APK_FILES,
            RecommendationPlacement.CLEAR_APK_FILES,
            AnalyticsManager.AnalyticsEvent.CLEAR_MORE_APK,
            AnalyticsManager.RatingKey.CLEAR_MORE_APK
        ),
        viewModelFactory
    ),
    ClearApkFilesView {
    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }

    /**
     * The view model is scoped to the host activity through ViewModelProvider. Kotlin's lazy
     * computes this only once, so a null result from an early call, made before a host exists, is
     * kept.
     */
    private val viewModel = lazy {
        activityHost?.getBaseActivity()?.let {
            ViewModelProvider(it, viewModelFactory)[ClearApkFilesViewModel::class.java]
        }
    }

    override fun getViewModel(): BaseOptimizationActionViewModel2<*>? = viewModel.value

    override fun startOptimization(items: List<ProcessInfo>, useTrashBin: Boolean) {
        // The view model's own executeOptimization is passed as the callback that runs the
        // cleaning over the given items.
        viewModel.value?.let { value ->
            value.launchCleanProcess(items, value::executeOptimization)
        }
    }

    override fun restoreOptimization(): Boolean {
        // Returns false when there is no view model; otherwise it returns whatever
        // tryRestoreOptimization reports for a launcher that wraps this view model.
        val value = viewModel.value ?: return false

        val outState = value.tryRestoreOptimization(
            OptimizationLauncher(
                ApkOptimizationRef(value)
            )
        )

        return outState
    }

    override fun showApkFiles(packages: List<String>?) {
        viewModel.value?.apply {
            Logger2.logDebug(W1.r(this), "setFilterList($packages)")

            // The list is cleared first, so null or empty input leaves an empty filter, and a new
            // list replaces the old one instead of adding to it.
            this.packages.clear()
            if (!packages.isNullOrEmpty()) {
                this.packages.addAll(packages)
            }
        }
    }
}
