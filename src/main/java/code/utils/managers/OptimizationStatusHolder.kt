/*
 * Holds the LiveData that screens observe and background work updates. Per-type action statuses
 * are created on first request in a map guarded by its own lock, and updateActionStatus posts into
 * them. The other fields are single LiveData, some with a second getter that returns the same
 * object. VPN time is derived on demand from the expiry kept by the VPN library or by the saved
 * account.
 */
package code.utils.managers

import androidx.lifecycle.MutableLiveData
import code.utils.AppSettings
import com.belreren.vpnlib.VpnManager
import code.data.AntivirusScanResult
import code.data.BatteryPercentData
import code.data.GroupingNotificationsStatus
import code.data.OptimizationActionStatus
import code.data.OptimizationProcessStatus
import code.data.TrashType
import code.data.VpnStatus

/**
 * The app's shared live state: the last status of each optimization action, the running
 * optimization, the antivirus result, notification grouping, battery level and VPN state.
 */
class OptimizationStatusHolder {

    /** The optimization that is running, with its progress. */
    val statusLiveData = MutableLiveData<OptimizationProcessStatus>()

    /**
     * Guarded by synchronized in getTypeStatusLiveData, so two threads asking for the same type
     * get the same LiveData.
     */
    private val typeStatuses = HashMap<TrashType.Type, MutableLiveData<OptimizationActionStatus>>()

    /** The last scan status of one action type. */
    fun getTypeStatusLiveData(type: TrashType.Type): MutableLiveData<OptimizationActionStatus> =
        synchronized(typeStatuses) { typeStatuses.getOrPut(type) { MutableLiveData() } }

    /** Stores the status under its own type; may be called from any thread. */
    fun updateActionStatus(status: OptimizationActionStatus) {
        // postValue allows updates from worker threads, and the status's own data.type picks which
        // LiveData receives it.
        getTypeStatusLiveData(status.data.type).postValue(status)
    }

    val antivirusScanResult = MutableLiveData<AntivirusScanResult?>()

    val antivirusResults get() = antivirusScanResult

    /**
     * The starting value is read from settings once, when the holder is built.
     */
    val groupingNotifications = MutableLiveData<GroupingNotificationsStatus?>(GroupingNotificationsStatus(AppSettings.getGroupNotificationsEnabled().value))

    val groupingNotificationsStatus get() = groupingNotifications

    val batteryPercent = MutableLiveData<BatteryPercentData>()

    val vpnStatus = MutableLiveData(VpnStatus())

    /**
     * A fresh default stands in when no value is set; that default is not stored.
     */
    fun getVpnStatus(): VpnStatus = vpnStatus.value ?: VpnStatus()

    /** Posts the VPN status again, so screens read the saved account's plan anew. */
    fun refresh() {
        // Posting the same object makes observers run again even though the value did not change.
        vpnStatus.postValue(getVpnStatus())
    }

    /** The VPN time the VPN library counts down to. */
    fun getVpnPlan(): VpnTime = VpnTime(VpnManager.readExpiredTime())

    /** The VPN plan of the saved account. */
    fun getAccount(): VpnTime = VpnTime(AppSettings.account.vpnPlanExpDate)

    class VpnTime(val expiredTime: Long) {
        // Clamped at zero: an expiry 5,000 ms in the past gives 0, and one 60,000 ms ahead gives
        // 60,000.
        val timeLeft: Long
            get() = (expiredTime - System.currentTimeMillis()).coerceAtLeast(0L)
    }
}
