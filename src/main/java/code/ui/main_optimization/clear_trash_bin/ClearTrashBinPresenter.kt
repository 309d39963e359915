/*
 * Trash-bin presenter that configures the shared clear-more presenter with this screen's
 * permission, settings, feature, recommendation, analytics and rating keys. It hands cleanup work
 * to a TrashBinViewModel. That view model is fetched once, on first use, from a provider scoped to
 * the host's base activity. If no host or activity is present at that moment, the lazy stores null
 * for good, and startOptimization and restoreOptimization then do nothing.
 */
package code.ui.main_optimization.clear_trash_bin

import androidx.lifecycle.ViewModelProvider
import code.data.AppFeature
import code.data.OptimizationScreenConfiguration
import code.data.RecommendationPlacement
import code.utils.AppSettings
import code.utils.interfaces.TaggedMarker
import code.utils.managers.AnalyticsManager
import code.utils.permissions.PermissionLogic
import code.view_model._base.BaseOptimizationActionViewModel2
import code.view_model.more_clean.OptimizationExecutorRef
import code.view_model.more_clean.OptimizationLauncher
import code.view_model.more_clean.TrashBinViewModel
import code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter
import code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter2
import code.data.ProcessInfo
import com.google.android.gms.internal.measurement.W1

class ClearTrashBinPresenter(
  viewModelFactory: ViewModelProvider.Factory
) : ClearFilesMorePresenter2<ClearFilesMorePresenter>(
    tagProvider.getTAG(),
    OptimizationScreenConfiguration.clearMore(
      PermissionLogic.HOME_CLEAN_TRASH_BIN,
      AppSettings.booleanPrefLazy,
      AppFeature.TRASH_BIN,
      RecommendationPlacement.CLEAR_TRASH_BIN,
      AnalyticsManager.AnalyticsEvent.CLEAR_MORE_TRASH_BIN,
      AnalyticsManager.RatingKey.CLEAR_MORE_TRASH_BIN
    ),
    viewModelFactory
), ClearTrashBinFragmentDirections {
    // Scoped to the host activity; null when there is none
    private val viewModelLazy : Lazy<TrashBinViewModel?> = lazy {
        // Scoping to the activity's store means every screen under the same activity gets the same
        // TrashBinViewModel instance.
        activityHost?.getBaseActivity()?.let { act ->
            ViewModelProvider(act, viewModelFactory)
                    .get(TrashBinViewModel::class.java)
        }
    }

    override fun getViewModel(): BaseOptimizationActionViewModel2<*>? =
        viewModelLazy.value

    override fun startOptimization(items: List<ProcessInfo>, shouldSkipScreen: Boolean) {
        // This returns quietly when there is no view model. shouldSkipScreen is not used in this
        // override.
        val model = this.viewModelLazy.value ?: return
        model.launchCleanProcess(items, OptimizationExecutorRef(model))
    }

    override fun restoreOptimization(): Boolean {
        val model = viewModelLazy.value
        // The call is only made when a view model exists, and the model's executeOptimization is
        // passed as the launch function.
        val hasRestored = model?.tryRestoreOptimization(OptimizationLauncher(model::executeOptimization))
        // A null result from a missing view model compares as not true, so it is reported as
        // false.
        return hasRestored == true
    }

    companion object {
        /**
         * One provider, shared by all instances, supplies the tag passed to the superclass
         * constructor.
         */
        private val tagProvider: TagProvider = TagProvider()
    }

    class TagProvider : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }
}
