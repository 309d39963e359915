/*
 * Holds the VPN tab's requests, each started on viewModelScope, so all of them end when the view
 * model is cleared. Results reach the screen two ways: servers and location through this view
 * model's own LiveData, and the connection status through the app-wide vpnStatus LiveData, which
 * updateStatus changes in place. loadServers is guarded by flag, so only one list request runs at
 * a time. connect keeps its request in connectJob, so a newer connect or a disconnect cancels the
 * older request.
 */
package code.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import code.data.LocationInfo
import code.data.ServerVPN
import code.data.VpnStatus
import code.jobs.tasks.manager.VpnPingTask
import code.jobs.tasks.vpn.GetConfigByIdTask
import code.jobs.tasks.vpn.GetIpTask
import code.jobs.tasks.vpn.GetUserTask
import code.jobs.tasks.vpn.GetVpnServiceTask
import code.list.item.vpn.VpnExpandable
import code.network.Account
import code.utils.AppState
import com.belreren.vpnlib.VpnManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * VPN tab: the server list with pings, the user's IP location, and connecting to a server. The
 * tasks are vars because the screen swaps them for ones on a new API client.
 */
class VpnViewModel(
    var getVpnServiceTask: GetVpnServiceTask,
    var getConfigByIdTask: GetConfigByIdTask,
    var vpnPingTask: VpnPingTask,
    var getIpTask: GetIpTask,
    var getUserTask: GetUserTask,
) : ViewModel() {

    companion object {
        // The user's VPN time as stored now; a bonus extends its expiry.
        @JvmStatic
        fun currentAccount() = VpnAccount(VpnManager.readExpiredTime())

        /**
         * After the expiry changed: a running connection re-arms its expiry alarms, and the
         * status is posted again.
         */
        @JvmStatic
        fun refreshState(viewModel: VpnViewModel) {
            val vpnManager = AppState.AppProvider.vpnManager
            // Alarms are re-armed only while the VPN service runs; the status below is posted in
            // either case.
            if (vpnManager.connection.isVpnServiceRunning()) {
                vpnManager.setupExactStopAlarm()
                vpnManager.setupVpnAlarms2()
            }
            // The empty update still posts the status, so observers get it again; if none was set
            // yet, a default VpnStatus is posted.
            viewModel.updateStatus {}
        }
    }

    /**
     * Holds only the expiry value that currentAccount reads from VpnManager.
     */
    data class VpnAccount(val expiredTime: Long)

    // Set while a server list request runs.
    var flag = false

    /**
     * Backing list of serversLiveData; observers only ever get copies of it.
     */
    val serverList = ArrayList<Any>()

    val serversLiveData = MutableLiveData<List<Any>>()

    val locationLiveData = MutableLiveData<LocationInfo>()

    /**
     * The config request of the latest connect; a new connect or disconnect cancels it.
     */
    private var connectJob: Job? = null

    fun loadServers(onDone: () -> Unit) {
        // A second call while a request runs returns at once, without running onDone. If flag
        // stays true, every later call returns here too.
        if (flag) return
        flag = true
        // The result handler and the failure callback both get this view model, so they can work
        // on serverList.
        val onServers = ServersResultHandler(this)
        // Completion goes through ResetFlagAction with onDone, whether the request succeeded or
        // failed.
        getVpnServiceTask.start(
            scope = viewModelScope,
            onFailure = ClearServersCallback(this),
            onSuccess = {
                onServers(it)
                serversLiveData.value = ArrayList(serverList)
            },
            onComplete = { ResetFlagAction(this, onDone)() },
        )
    }

    /**
     * Pings every server of [items]; each pinged server is reported with its list position. With
     * [resetFailed], a server that does not answer gets ping -1.
     */
    fun pingServers(
        items: List<VpnExpandable>,
        resetFailed: Boolean,
        onItem: (Pair<Int, VpnExpandable>) -> Unit,
        onDone: () -> Unit,
    ): Job = vpnPingTask.start(
        scope = viewModelScope,
        data = items to resetFailed,
        onProgress = { onItem(it) },
        onComplete = { onDone() },
    )

    /**
     * Asks for the user's IP and location; the answer takes at least [minDelay] ms.
     */
    fun loadLocation(minDelay: Long): Job = getIpTask.execute(
        scope = viewModelScope,
        param = minDelay,
        onSuccess = { locationLiveData.value = it.result },
    )

    /**
     * Loads the server's config and starts the VPN with it. A user with an active plan gets the
     * paid config and keeps the plan's expiry; anyone else gets the free config for a limited time.
     */
    fun connect(server: ServerVPN, onResult: (UiState) -> Any?) {
        // Read once, before the request, so the paid or free choice is fixed for this request even
        // if the plan changes while it runs.
        val hasPlan = Account.isVpnActive()
        // Only the newest connect's request stays live; an older one still pending is cancelled.
        connectJob?.cancel()
        connectJob = getConfigByIdTask.execute(
            scope = viewModelScope,
            param = hasPlan to server.id,
            onFailure = SuccessResultForwarder(onResult),
            onSuccess = VpnConnectCallback(hasPlan, this, server, onResult),
        )
        // The server becomes current at once, before its config has arrived.
        updateStatus { currentServer = server }
        // The flag download is a job of its own, so cancelling connectJob or calling disconnect
        // does not stop it. A null or empty urlFlag downloads nothing.
        viewModelScope.launch {
            server.urlFlag?.takeIf { it.isNotEmpty() }?.let { downloadCountryFlag(it) }
        }
    }

    fun disconnect() {
        // Cancelled first, so a config still loading cannot start the VPN after it has been
        // stopped.
        connectJob?.cancel()
        connectJob = null
        AppState.AppProvider.vpnManager.connection.stop()
    }

    // Whole days, rounded down.
    fun toDays(millis: Long): Int = TimeUnit.MILLISECONDS.toDays(millis).toInt()

    /**
     * Makes the server the current one; a locked server is not taken.
     */
    fun updateServer(server: ServerVPN, unlocked: Boolean) {
        // With unlocked false, the call does nothing.
        if (unlocked) updateStatus { currentServer = server }
    }

    /**
     * Changes the shared VPN status in place and posts it.
     */
    fun updateStatus(update: VpnStatus.() -> Unit) {
        val liveData = AppState.AppProvider.mainDataManager.vpnStatus
        // With no status posted yet, a fresh VpnStatus is made and changed instead.
        val status = liveData.value ?: VpnStatus()
        status.update()
        // postValue lets this run from any thread. Observers get the same object, now changed.
        liveData.postValue(status)
    }
}
