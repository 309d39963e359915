/*
 * Keeps the battery screen's state in a StateFlow, built from a cached BatteryManagerData that
 * loadData, updateDrainingApps and updateBatteryData all modify. loadData either refreshes only
 * live battery info when the cache is already full, or shows Loading, computes capacity and health
 * figures, collects battery info on Dispatchers.Default and publishes an Active state. Draining
 * apps arrive separately and are merged into the cache. Every state write is a compareAndSet retry
 * loop, so concurrent writers recompute from the latest value instead of overwriting it.
 */
package code.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import code.data.ActionState
import code.data.BatterStatusData
import code.data.BatteryDrainingApp
import code.data.BatteryManagerData
import code.data.OptimizationActionStatus
import code.utils.interfaces.TaggedMarker
import code.utils.tools.BatteryHealth
import code.utils.tools.BatteryTools
import code.utils.tools.Tools.Static
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BatteryManagerViewModel : ViewModel() {
    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)

        /**
         * Static entry point that forwards to the internal loadData of the given view model.
         */
        suspend fun loadData(viewModel: BatteryManagerViewModel) = viewModel.loadData()
    }

    val state = MutableStateFlow<BaseViewState>(BatteryManagerStateInitial)
    val stateFlow = state.asStateFlow()

    var loadJob: Job? = null
    var updateJob: Job? = null
    /**
     * Null until the first load or update; every published state is built from this cache.
     */
    private var batteryManagerData: BatteryManagerData? = null
    /**
     * Applies the transform to the cache, or to empty data if none exists, and stores the result.
     * The state is replaced only when it is already Active. Initial or Loading stay as they are,
     * so a load in progress is not cut short, and the new data waits in the cache for the next
     * publish.
     */
    fun updateBatteryData(transform: (BatteryManagerData) -> BatteryManagerData) {
        val data = transform(batteryManagerData ?: BatteryManagerData.empty())
        batteryManagerData = data
        while (true) {
            val value = state.value
            val newState = when (value) {
                is BatteryManagerStateActive -> BatteryManagerStateActive(
                    data = data,
                )
                else -> value
            }
            // If another writer changed the state between the read and this set, the loop reads
            // again and rebuilds from the newer value.
            if (state.compareAndSet(value, newState)) break
        }
    }

    fun onGrantedPermissions() {
        viewModelScope.launch {
            loadData()
        }
    }

    internal suspend fun loadData() {
        Static.logDebug(getTAG(), "loadData()")
        val originalData = batteryManagerData
        // With a full cache, only battery info is refreshed. Capacity figures and draining apps
        // are kept, and no Loading state is shown.
        if (originalData?.isFull == true) {
            val batteryInfo = withContext(Dispatchers.Default) {
                collectBatteryInfo()
            }
            // The cache is read again after the suspension because updateDrainingApps may have
            // replaced it while battery info was being collected.
            batteryManagerData = (batteryManagerData ?: originalData).copy(
                batteryInfo = batteryInfo,
            )
            publish(batteryManagerData!!)
            return
        } else {
            while (true) {
                val oldState = state.value
                val newState = BatteryManagerStateLoading
                if (state.compareAndSet(oldState, newState)) break
            }
        }
        val oldDrainingAppList: List<BatteryDrainingApp> =
            originalData?.drainingApps ?: emptyList<BatteryDrainingApp>()
        // Design capacity is read once here and used as the divisor for health percent below.
        val maxOriginalCapacity: Int = BatteryTools.getOriginalFullCapacity2()
        val currentCapacity: Int = try {
            val rawCurrentCapacity: Int = BatteryTools.getCurrentCapacity2()
            if (rawCurrentCapacity == 0) {
                0
            } else {
                val deviceCurrentPercent: Int = BatteryTools.getPercent2()
                // Scales the present charge up to a full-charge estimate. For example, 3000 at 75
                // percent gives 4000. The estimate is capped at the original capacity. A percent
                // of 0 throws ArithmeticException, which is caught and gives 0.
                val builtinMaxCapacity: Int = (rawCurrentCapacity * 100) / deviceCurrentPercent
                val originalFullCapacity: Int = BatteryTools.getOriginalFullCapacity2()
                if (builtinMaxCapacity > originalFullCapacity) {
                    originalFullCapacity
                } else {
                    builtinMaxCapacity
                }
            }
        } catch (ex: Throwable) {
            Static.logException(BatteryTools.getTAG(), "ERROR!!! getCurrentFullCapacity()", ex)
            0
        }
        // For example, 4000 of an original 5000 gives 80. An original capacity of 0 throws on the
        // integer division, and the catch turns that into 0.
        val healthPercent: Int = try {
            (100 * currentCapacity) / maxOriginalCapacity
        } catch (ex: Throwable) {
            Static.logError(
                getTAG(),
                "ERROR collectBatteryStatusData(): can't determine health percent," +
                        " maxOriginalCapacity is 0"
            )
            0
        }
        val capacityDecrease: Int = maxOriginalCapacity - currentCapacity
        // A zero capacity or zero health marks the computed figures as unknown, and the flag asks
        // for the system-reported health to be shown instead.
        val isUnknownInfo: Boolean = currentCapacity == 0 || healthPercent == 0
        val batteryHealth: BatteryHealth = BatteryTools.getBatteryHealth()
        val batteryStatusData1 = BatterStatusData(
            healthPercent = healthPercent,
            maxOriginalCapacity = maxOriginalCapacity,
            maxCurrentCapacity = currentCapacity,
            lostCapacity = capacityDecrease,
            isShowHealthBySystem = isUnknownInfo,
            healthBySystem = batteryHealth,
        )
        val batteryInfo = withContext(Dispatchers.Default) {
            collectBatteryInfo()
        }
        // Draining apps are taken from the live cache first, because updateDrainingApps may have
        // run during the suspension above. The list captured before loading is the fallback.
        val newData = BatteryManagerData(
            drainingApps = batteryManagerData?.drainingApps ?: oldDrainingAppList,
            batteryInfo = batteryInfo,
            batteryStatusData = batteryStatusData1,
        )
        batteryManagerData = newData
        publish(batteryManagerData!!)
    }

    /**
     * Unlike updateBatteryData, this replaces any current state, including Initial and Loading,
     * with Active.
     */
    private fun publish(newData: BatteryManagerData) {
        while (true) {
            val oldState = state.value
            val newState = BatteryManagerStateActive(
                data = newData,
            )
            if (state.compareAndSet(oldState, newState)) break
        }
    }

    /**
     * Only the ALLOWED state produces apps: the first four processes, each with its work time
     * converted from milliseconds and consumption fixed at 0. Any other state clears the list.
     */
    fun updateDrainingApps(
        status: OptimizationActionStatus,
    ) {
        Static.logDebug(getTAG(), status.toString())
        val drainingApps = when (status.state) {
            ActionState.ALLOWED -> {
                status.data.processList
                    .take(4)
                    .map { process ->
                        val appWorkTime = java.time.Duration
                            .ofMillis(process.totalAppWorkTime)
                        BatteryDrainingApp(
                            processInfo = process,
                            time = appWorkTime,
                            consumption = 0,
                        )
                    }
            }

            else -> emptyList<BatteryDrainingApp>()
        }
        // Going through updateBatteryData updates the cache even before the first load, but
        // republishes only when the state is already Active.
        updateBatteryData { data ->
            data.copy(drainingApps = drainingApps)
        }
    }
}
