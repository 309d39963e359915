/*
 * Presents the battery info tab. The activity-scoped BatteryOptimizeViewModel supplies the action
 * status, which drives the charging indicator and the draining apps. The base presenter's view
 * model is read through three selectors and shown on the view. reloadData starts the action when
 * needed and launches a repeating update job, which onPause cancels.
 */
package code.ui.main_optimization.battery.tab_info

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import code.data.ActionState
import code.data.OptimizationActionStatus
import code.ui.main_optimization.battery._base.BaseBatteryTabPresenter
import code.utils.managers.AnalyticsManager
import code.utils.observeNonNull
import code.view_model.BatteryInfoUpdateCoroutine
import code.view_model.BatteryOptimizeViewModel
import code.view_model.RepeatingJobCoroutine
import com.belreren.permissions_manager.data.PermissionItem
import kotlinx.coroutines.launch

class BatteryInfoFragment(
    viewModelFactory: ViewModelProvider.Factory
) : BaseBatteryTabPresenter<BatteryTabInfoView>(viewModelFactory) {

    /**
     * Resolved from the activity on the first read only; if the view or activity is absent at that
     * moment, the lazy keeps null and later uses are skipped.
     */
    private val viewModel by lazy {
        view?.getBaseActivity()?.let {
            ViewModelProvider(it, viewModelFactory)[BatteryOptimizeViewModel::class.java]
        }
    }

    /**
     * Adds the scan config's permissions to the base list, skipping any whose type is already
     * present; base [A] with scan [A, B] gives [A, B].
     */
    override fun getPermissions(): Array<PermissionItem> {
        return super.getPermissions().toMutableList().apply {
            viewModel?.scanConfig?.requiredPermissions?.let { scanPermissions ->
                scanPermissions.forEach { scanPermission ->
                    val found = any { it.type == scanPermission.type }
                    if (!found) add(scanPermission)
                }
            }
        }.toTypedArray()
    }

    override fun reloadData() {
        viewModel?.let { viewModel ->

            val state = viewModel.actionStatus.value
            // The action runs when no status has been posted, the status's state is null, or the
            // state reports it needs loading.
            if (state != null) {
                val actionState = state.state
                if (actionState == null || actionState.isNeedLoad()) viewModel.performAction(null)
            } else {
                viewModel.performAction(null)
            }
        }
        super.reloadData()
        getViewModel()?.let { batteryViewModel ->
            // Start periodic battery info updates unless they are already running
            val job = batteryViewModel.updateJob
            if (job == null || !job.isActive) {
                val updateBlock = BatteryInfoUpdateCoroutine(batteryViewModel, null)
                batteryViewModel.updateJob = batteryViewModel.viewModelScope.launch(
                    block = RepeatingJobCoroutine(updateBlock, null)
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        getViewModel()?.let { batteryViewModel ->
            batteryViewModel.updateJob?.cancel(null)
            // Clearing the field lets the next reloadData pass the null check and launch a new job
            // rather than keep a cancelled one.
            batteryViewModel.updateJob = null
        }
    }

    override fun onResume() {
        super.onResume()

        // Pushes the last status's draining apps again on resume; nothing happens if no status
        // exists yet.
        viewModel?.actionStatus?.value?.let { state: OptimizationActionStatus ->
            getViewModel()?.updateDrainingApps(state)
        }
    }

    override fun startStateCollection() {
        super.startStateCollection()
        AnalyticsManager.AnalyticsEvent.BATTERY_INFO.track()

        viewModel?.actionStatus?.observeNonNull(view?.lifecycle) { state ->
            getViewModel()?.updateDrainingApps(state)

            // ALLOWED shows charging as on, the four listed states show it off, and any other
            // state, null included, leaves the view unchanged.
            when (state.state) {
                ActionState.ALLOWED -> view?.showChargingState(true)
                ActionState.NOT_ALLOWED,
                ActionState.PENDING,
                ActionState.INACTIVE,
                ActionState.PERMISSIONS_REQUIRED -> view?.showChargingState(false)
                else -> Unit
            }
        }

        // Each selector below picks one field of the battery manager data for its matching view
        // method.
        collectState(BatteryInfoSelector) { batteryInfo ->
            view?.showBatteryInfo(batteryInfo)
        }

        collectState(DrainingAppsSelector) { batteryDrainingApps ->
            view?.showDrainingApps(batteryDrainingApps)
        }

        collectState(BatteryStatusSelector) { batteryStatusData ->
            view?.showBatteryStatus(batteryStatusData)
        }
    }
}
