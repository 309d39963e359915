/*
 * Sets up a force-stop optimization screen for battery-draining apps and passes start and restore
 * requests from its view to a BatteryOptimizeViewModel. The constructor hands one fixed
 * OptimizationScreenConfiguration to ForceStopOptimizationPresenter, which handles the rest of the
 * screen. The view model is looked up lazily from the view's activity the first time any member
 * touches it, so the view must already be attached by then. A null result, from no view or no
 * activity, is cached by the lazy delegate for the rest of the presenter's life.
 */
package code.ui.main_optimization.battery.draining_apps

import androidx.lifecycle.ViewModelProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.AppFeature
import code.data.BatteryOptimizingProcessData
import code.data.OptimizationProcessData
import code.data.OptimizationProcessStatus
import code.data.OptimizationScreenConfiguration
import code.data.RecommendationPlacement
import code.data.database.app.IgnoredListAppDBRepository
import code.jobs.tasks.optimization.ProcessIgnoredAppsChangedTask
import code.ui._base.BaseActivity
import code.ui.main_optimization._base.BatteryTrashItemsSource
import code.ui.main_optimization._base.optimization_force_stop.ForceStopOptimizationPresenter
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.interfaces.Tagged
import code.utils.managers.AnalyticsManager
import code.utils.notifications.NotificationType
import code.utils.permissions.PermissionLogic
import code.utils.tools.ToolsSettings.advancedBatterySettings
import code.view_model.BatteryOptimizeViewModel
import code.view_model._base.BaseOptimizationActionViewModel2
import code.view_model._base.RestoreProcessFunction
import code.view_model._base.StartProcessFunction
import code.data.ProcessInfo
import com.google.android.gms.internal.measurement.W1
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.data.PermissionItem

/**
 * Only the view model factory, ignored-apps repository and task differ between instances; every
 * other screen setting is fixed here.
 */
class BatteryDrainingAppsPresenter(
    viewModelFactory: ViewModelProvider.Factory,
    ignoredListAppDBRepository: IgnoredListAppDBRepository,
    optimizationTask: ProcessIgnoredAppsChangedTask
) : ForceStopOptimizationPresenter<DrainingAppsView, OptimizationProcessData>(
    W1.r(Companion),
    OptimizationScreenConfiguration.forceStop(
        PermissionLogic.HOME_BATTERY_OPTIMIZER,
        AppSettings.batteryOptimizationPrefs,
        BatteryTrashItemsSource,
        advancedBatterySettings,
        NotificationType.BATTERY_CHARGE_CONSUMPTION,
        AppFeature.BATTERY_DRAINING_APP,
        RecommendationPlacement.BATTERY_OPTIMIZATION,
        AnalyticsManager.AnalyticsEvent.BATTERY_DRAINING_APPS,
        AnalyticsManager.RatingKey.OPTIMIZATION_BATTERY,
        true,
        AppSettings.DialogPref.MANUAL_STOP_BATTERY_OPTIMIZATION
    ),
    viewModelFactory,
    ignoredListAppDBRepository,
    optimizationTask
), DrainingAppsPresenter {
    /**
     * ViewModelProvider keyed on the activity returns the same BatteryOptimizeViewModel to every
     * caller in that activity, so this presenter shares state with other screens of the activity.
     */
    private val batteryViewModel: BatteryOptimizeViewModel? by lazy {
        val activity: BaseActivity<*>? = this.view?.getBaseActivity()
        if (activity != null) {
            ViewModelProvider(activity, viewModelFactory).get(BatteryOptimizeViewModel::class.java)
        } else {
            null
        }
    }

    /**
     * Does nothing when either the view or the view model is missing; the StartProcessFunction
     * gets the same checked flag and item list as the view model call.
     */
    override fun startOptimization(items: List<ProcessInfo>, checked: Boolean) {
        (this.view as DrainingAppsView?)?.let { drainingView ->
            batteryViewModel?.let { model ->
                model.startOptimization(checked, items, StartProcessFunction(model, drainingView, checked, items))
            }
        }
    }

    override fun restoreOptimization(): Boolean {
        (this.view as DrainingAppsView?)?.let { drainingView ->
            val selected = batteryViewModel?.let { model ->
                model.tryRestoreOptimization(RestoreProcessFunction(model, drainingView))
            }
            // A null here means the view model was missing, so the method falls through and
            // returns false like a missing view.
            if (selected != null) {
                return selected
            }
        }
        return false
    }

    /**
     * The background-activity-start permission goes first, then the view model's scan permissions.
     * distinctBy keeps the first item of each type. If the scan config lists
     * START_ACTIVITY_FROM_BACKGROUND and one other type, the result has two items and the fixed
     * item with its reason string wins.
     */
    override fun getRequiredPermissions(): Array<PermissionItem> {
        return arrayOf(
            *listOf(
                PermissionItem(
                    PermissionType.START_ACTIVITY_FROM_BACKGROUND,
                    FileSizeHelper.getString(R.string.permission_reason_start_activity_from_background),
                    null
                )
            ).toTypedArray(),
            *(batteryViewModel?.scanConfig?.requiredPermissions ?: arrayOf())
        ).distinctBy { item -> item.type }.toTypedArray()
    }

    /**
     * Null whenever the lazy lookup found no activity.
     */
    override fun getViewModel(): BaseOptimizationActionViewModel2<*>? = batteryViewModel


    /**
     * The status is ignored, and the progress is the number of apps still to stop. Non-null data
     * must be a BatteryOptimizingProcessData or the cast throws.
     */
    override fun getProgressValue(
        status: OptimizationProcessStatus,
        data: OptimizationProcessData?
    ): Float? {
        return (data as BatteryOptimizingProcessData?)?.numberAppsToStop?.toFloat()
    }

    /**
     * The companion is also the object that the constructor passes to W1.r.
     */
    companion object : Tagged {
        override fun getTAG(): String = W1.r(this)
    }
}
