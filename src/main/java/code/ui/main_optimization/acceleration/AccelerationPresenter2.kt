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

class AccelerationPresenter2(
    viewModelFactory: ViewModelProvider.Factory,
    ignoredListAppDBRepository: IgnoredListAppDBRepository,
    processIgnoredAppsChangedTask: ProcessIgnoredAppsChangedTask?
) : ForceStopOptimizationPresenter(
    TAG,
    OptimizationScreenConfiguration.forceStop(
        PermissionLogic.HOME_ACCELERATION,
        AppSettings.accelerationPreferences,
        simpleAdvancedOptimizationSettings = ToolsSettings.advancedAccelerationSettings,
        notificationType = NotificationType.RUNNING_APPS,
        appFeature = AppFeature.RUNNING_APPS,
        recommendationPlacement = RecommendationPlacement.ACCELERATION,
        analyticEvent = AnalyticsManager.AnalyticsEvent.ACCELERATION,
        ratingKey = AnalyticsManager.RatingKey.ACCELERATION,
        isNeedShowListInPremium = true,
        dialogPref = AppSettings.DialogPref.MANUAL_STOP_ACCELERATION
    ),
    viewModelFactory,
    ignoredListAppDBRepository,
    processIgnoredAppsChangedTask
), AccelerationPresenter {

    /**
     * Built once, on first access. If there is no view or activity at that moment, the null is
     * cached and never retried.
     */
    private val viewModel: AccelerationViewModel? by lazy {
        val activity = getView()?.getBaseActivity() ?: return@lazy null
        ViewModelProvider(activity, viewModelFactory)[AccelerationViewModel::class.java]
    }

    companion object : TaggedMarker

    override fun provideViewModel(): BaseOptimizationActionViewModel2? {
        return viewModel
    }

    override fun getProgressValue(
        status: OptimizationProcessStatus,
        data: OptimizationProcessData?
    ): Float? {
        // Progress is the number of apps to stop, or null when there is no data. Non-null data of
        // any other type throws ClassCastException.
        return (data as AccelerationProcessData?)?.numberAppsToStop?.toFloat()
    }

    override fun startWork(items: List<ProcessInfo>, wasCanceled: Boolean) {
        // Work needs both the view and the view model. Without either, the call does nothing.
        val view = getView() ?: return
        val model = viewModel ?: return
        model.startOptimization(
            wasCanceled,
            items,
            StartProcessFunction(model, view, wasCanceled, items)
        )
    }

    override fun canStartWork(): Boolean {
        val view = getView() ?: return false
        // True only when the view model restores a pending optimization. False when there is no
        // view or view model.
        return viewModel?.let { it.tryRestoreOptimization(RestoreProcessFunction(it, view)) } ?: false
    }

    override fun updateQueue(status: OptimizationProcessStatus) {
        Tools.Static.log(TAG, "updateQueue() $status")
        val view = getView() ?: return
        // The queue is rebuilt from the done count, so the view shows only the items left to
        // process.
        val newQueue =
            remainingItems(status.doneCount, status.items)
        view.setAppsForAccelerateQueue(newQueue)
    }

    override fun onItemsLoaded(items: List<ProcessInfo>) {
        // Base handling of the loaded items runs first, then the queue view is filled with all of
        // them.
        super.onItemsLoaded(items)
        getView()?.setAppsForAccelerateQueue(items)
    }
}
