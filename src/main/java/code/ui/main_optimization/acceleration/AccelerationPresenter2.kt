/*
 * Runs the acceleration screen's force-stop optimization. It passes acceleration-specific settings
 * to the shared force-stop base and gets an AccelerationViewModel scoped to the hosting activity.
 * Start and restore requests are forwarded to that view model. The view's queue is filled with the
 * full list when items load, then rebuilt from each status update as the work proceeds. Every
 * entry point returns early when the view or view model is missing.
 */
package code.ui.main_optimization.acceleration

import androidx.lifecycle.ViewModelProvider

import code.data.AccelerationProcessData
import code.data.AppFeature
import code.data.OptimizationProcessData
import code.data.OptimizationProcessStatus
import code.data.OptimizationScreenConfiguration
import code.data.ProcessInfo
import code.data.RecommendationPlacement
import code.data.database.app.IgnoredListAppDBRepository
import code.jobs.tasks.optimization.ProcessIgnoredAppsChangedTask
import code.ui.main_optimization._base.optimization_force_stop.ForceStopOptimizationPresenter
import code.utils.AppSettings
import code.utils.extensions.remainingItems
import code.utils.interfaces.TaggedMarker
import code.utils.managers.AnalyticsManager
import code.utils.notifications.NotificationType
import code.utils.permissions.PermissionLogic
import code.utils.tools.Tools
import code.utils.tools.ToolsSettings
import code.view_model.AccelerationViewModel
import code.view_model._base.BaseOptimizationActionViewModel2
import code.view_model._base.RestoreProcessFunction
import code.view_model._base.StartProcessFunction
import com.google.android.gms.internal.measurement.W1

/**
 * The tag given to the base is the companion's getTAG(), because instance members cannot be used
 * inside the superclass constructor call.
 */
class AccelerationPresenter2(
    viewModelFactory: ViewModelProvider.Factory,
    ignoredListAppDBRepository: IgnoredListAppDBRepository,
    processIgnoredAppsChangedTask: ProcessIgnoredAppsChangedTask?
) : ForceStopOptimizationPresenter<AccelerationView, OptimizationProcessData>(
    getTAG(),
    OptimizationScreenConfiguration.forceStop(
        PermissionLogic.HOME_ACCELERATION,
        AppSettings.accelerationPreferences,
        advancedOptimizationSettings = ToolsSettings.advancedAccelerationSettings,
        notificationType = NotificationType.RUNNING_APPS,
        appFeature = AppFeature.RUNNING_APPS,
        recommendationPlacement = RecommendationPlacement.ACCELERATION,
        statisticScreenEvent = AnalyticsManager.AnalyticsEvent.ACCELERATION,
        statisticAction = AnalyticsManager.RatingKey.ACCELERATION,
        autoSelect = true,
        notShowAgainManualStopPref = AppSettings.DialogPref.MANUAL_STOP_ACCELERATION
    ),
    viewModelFactory,
    ignoredListAppDBRepository,
    processIgnoredAppsChangedTask
), AccelerationPresenter {

    /**
     * The view model is resolved once, on first access. Lazy caches that first result even when it
     * is null, so reading it before a view is attached leaves it null for the rest of this
     * presenter's life. Scoping to the activity shares one instance with other screens of the same
     * activity.
     */
    private val viewModel: AccelerationViewModel? by lazy {
        val activity = view?.getBaseActivity() ?: return@lazy null
        ViewModelProvider(activity, viewModelFactory)[AccelerationViewModel::class.java]
    }

    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }

    override fun getViewModel(): BaseOptimizationActionViewModel2<*>? {
        return viewModel
    }

    /**
     * Progress is the number of apps to stop, read from the process data, and status is not used.
     * Null data yields null, and data that is not AccelerationProcessData throws on the cast.
     */
    override fun getProgressValue(
        status: OptimizationProcessStatus,
        data: OptimizationProcessData?
    ): Float? {
        return (data as AccelerationProcessData?)?.numberAppsToStop?.toFloat()
    }

    /**
     * The same wasCanceled flag and item list go both to the view model and to the
     * StartProcessFunction it is handed.
     */
    override fun startOptimization(items: List<ProcessInfo>, wasCanceled: Boolean) {
        val view = view ?: return
        val model = viewModel ?: return
        model.startOptimization(
            wasCanceled,
            items,
            StartProcessFunction(model, view, wasCanceled, items)
        )
    }

    /**
     * Returns false when the view or view model is missing; otherwise returns whatever
     * tryRestoreOptimization reports.
     */
    override fun restoreOptimization(): Boolean {
        val view = view ?: return false
        return viewModel?.let { it.tryRestoreOptimization(RestoreProcessFunction(it, view)) } ?: false
    }

    override fun updateQueue(status: OptimizationProcessStatus) {
        Tools.Static.log(getTAG(), "updateQueue() $status")
        val view = view ?: return
        // The whole queue is recomputed from the done count and the full item list on every
        // update, rather than removing items one by one.
        val newQueue =
            remainingItems(status.doneCount, status.items)
        view.setAppsForAccelerateQueue(newQueue)
    }

    override fun onItemsLoaded(items: List<ProcessInfo>) {
        // The base class handles the loaded items first, and only then is the view's queue set to
        // the full list.
        super.onItemsLoaded(items)
        view?.setAppsForAccelerateQueue(items)
    }
}
