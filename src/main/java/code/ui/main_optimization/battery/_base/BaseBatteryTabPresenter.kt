/*
 * Base presenter for the battery tabs: it checks the battery manager permissions, starts loading
 * through a BatteryManagerViewModel tied to the view's fragment, and turns that view model's state
 * into view calls. onCreate starts collecting the state into a BatteryStateCollector. A permission
 * check that finds permissions missing sets the state to Idle and returns a request whose
 * callbacks either reload or cancel. onResume rechecks when the state is Idle or Cancelled; in any
 * other state it runs the check again. onDestroy changes a leftover Idle state to Finished.
 */
package code.ui.main_optimization.battery._base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import code.ui._base.BasePresenter
import code.data.IBatteryManagerData
import code.utils.AppState
import code.utils.tools.Tools
import com.belreren.permissions_manager.common.PermissionHost
import kotlinx.coroutines.flow.map
import code.utils.permissions.PermissionLogic
import code.view_model.BaseViewState
import code.view_model.BatteryManagerStateCancelled
import code.view_model.BatteryManagerStateFinished
import code.view_model.BatteryManagerStateIdle
import code.view_model.BatteryManagerViewModel
import com.belreren.permissions_manager.data.PermissionItem
import com.belreren.permissions_manager.data.PermissionRequestBuilder
import com.belreren.permissions_manager.managers.LogicProvider
import com.belreren.permissions_manager.managers.PermissionsManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseBatteryTabPresenter<V: BatteryBaseView>(
    viewModelFactory: ViewModelProvider.Factory
) : BasePresenter<V>(), BatteryBasePresenter<V> {


    /**
     * Lazy keeps its first result, so if the view is null on first access, null is stored and
     * every later call returns null.
     */
    private val presenterViewModel: BatteryManagerViewModel? by lazy {
        view?.run {
            // The provider returns the same view model instance for the same fragment owner and
            // class, so all callers share one state.
            ViewModelProvider(fragment, viewModelFactory).get(BatteryManagerViewModel::class.java)
        }
    }


    fun getViewModel(): BatteryManagerViewModel? = presenterViewModel

    open fun onGrantedPermissions() {
        reloadData()
    }

    open fun reloadData() {
        getViewModel()?.run {
            // Runs in viewModelScope, so the load is cancelled only when the view model is
            // cleared, not when this presenter is.
            viewModelScope.launch {
                BatteryManagerViewModel.loadData(this@run)
            }
        }
    }

    /**
     * The tab's button: asks for the battery manager permissions, loading at once when they are
     * held.
     */
    fun startManagerBattery(logic: LogicProvider, action: Bundle?) {
        // A non-null result only means permissions are missing; the builder itself is not used
        // here, and the first missing permission's settings screen opens instead.
        requestPermissions(logic, action) ?: return
        openPermissionSettings()
    }

    fun requestPermissions(logic: LogicProvider, action: Bundle?): PermissionRequestBuilder? =
        checkPermissions(logic, action)

    /**
     * Opens the settings screen of the first missing permission; the load follows on the resume
     * after it was granted.
     */
    private fun openPermissionSettings() {
        val fragment = view?.fragment ?: return
        val context = fragment.context ?: return
        // Nothing opens when every permission is already granted.
        val missing = getPermissions().firstOrNull { !it.type.isGranted(context, it.content) } ?: return
        try {
            fragment.startActivity(missing.type.buildIntent(context, PermissionHost.FragmentPermissionHost(fragment)))
        } catch (e: Throwable) {
            Tools.logE(tag, "ERROR!!! requestPermissions(${missing.type})", e)
        }
    }

    open fun getPermissions(): Array<PermissionItem> {
        return PermissionLogic.BATTERY_MANAGER.getPermissions(null).toTypedArray()
    }

    fun checkPermissions(
        logic: LogicProvider,
        action: Bundle?
    ): PermissionRequestBuilder? {
        // Only BATTERY_MANAGER yields a request here; any other logic's missing permissions are
        // asked for through the screen's permission dialog.
        if (logic == PermissionLogic.BATTERY_MANAGER) {
            /**
             * Проверка наличия разрешений
             */
            if (!PermissionsManager.hasPermissions(AppState.AppProvider.app, *getPermissions())) {
                // Idle marks "waiting for permission"; onResume relies on it to recheck after the
                // user returns.
                getViewModel()?.run {
                    state.update { BatteryManagerStateIdle }
                }
                return PermissionRequestBuilder(logic).apply {
                    // Granting reloads the data; denying moves the state to Cancelled and stops
                    // any running load.
                    setCallbacks(::onGrantedPermissions, ::onDeniedPermissions)
                }
            } else {
                // When the permissions are held, loading starts at once and the method returns
                // null.
                onGrantedPermissions()
            }
        } else {
            requestPermission(logic, action)
        }
        return null
    }

    private fun onDeniedPermissions() {
        getViewModel()?.run {
            state.update { BatteryManagerStateCancelled }
            // The job reference is cleared so a later load does not see a cancelled job.
            loadJob?.cancel()
            loadJob = null
        }
    }

    final override fun onDestroy() {
        getViewModel()?.run {
            // Only Idle is changed; Active, Updated and Cancelled states are left as they are.
            if (state.value == BatteryManagerStateIdle) {
                state.update { BatteryManagerStateFinished }
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        getViewModel()?.run {
            if (stateFlow.value == BatteryManagerStateCancelled || stateFlow.value == BatteryManagerStateIdle) {
                // Back from the settings screen with the permissions granted.
                if (PermissionsManager.hasPermissions(AppState.AppProvider.app, *getPermissions())) onGrantedPermissions()
                // Returns even when the permissions are still missing, so the request below is not
                // repeated.
                return
            }
        }
        // In every other state each resume reloads when the permissions are held, or sets the
        // state to Idle when they are not.
        requestPermissions(PermissionLogic.BATTERY_MANAGER, null)
    }

    override fun onCreate() {
        super.onCreate()
        startStateCollection()
    }

    open fun startStateCollection() {
        launchStateCollectorJob { stateFlow: StateFlow<BaseViewState> ->
            stateFlow.collect(BatteryStateCollector(this))
        }
    }

    fun <T : Any> collectState(selector: (IBatteryManagerData) -> T?, block: (T) -> Unit) {
        // The block is wrapped as a FlowCollector and passed with the selector to
        // observeBatteryValueJob.
        observeBatteryValueJob(FlowCollector<T> { block(it) }, selector)
    }

    fun <T> observeState(
        getValue: (BaseViewState) -> T,
        collector: FlowCollector<T>
    ) {
        // Each state is passed through getValue before it reaches the collector.
        launchStateCollectorJob { stateFlow -> stateFlow.map(getValue).collect(collector) }
    }
}
