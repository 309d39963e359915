/*
 * Runs the VPN tab from three sources: the VpnManager connection state, the activity-scoped
 * VpnViewModel that loads servers, location and pings, and the account plan. onCreate subscribes
 * to the first two with the view's lifecycle and starts a server and location load. Every change
 * ends in refreshViews, which works out the main button, map text and plan panel from the
 * connection state plus this presenter's own flags. Connecting goes through the TURN_ON_VPN
 * permission request, whose callback calls connectToCurrentServer, and server taps go through
 * ServerSelectHandler, sometimes after a confirmation.
 */
package code.ui.main_vpn._self

import android.os.Bundle
import android.text.format.DateUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import code.AntivirusCleanerApp
import code.data.LocationInfo
import code.data.OptionsMenuItem
import code.data.ServerVPN
import code.data.ServerVPNBlock
import code.data.ServerVPNType
import code.data.SortVpnServers
import code.jobs.tasks.antivirus.AntivirusActionHandler
import code.list.item.vpn.VpnExpandable
import code.list.item.vpn.VpnServerBlockItem
import code.list.item.vpn.VpnServerItem
import code.network.Account
import code.network.ApiRepository
import code.network.ApiService
import code.network.base.RestClient
import code.ui._base.BasePresenter
import code.ui._base.ParameterizedSupplier
import code.ui._base.support.SupportTarget
import code.utils.AppSettings
import code.utils.AppState
import code.utils.interfaces.DialogType
import code.utils.permissions.PermissionLogic
import code.view_model.VpnViewModel
import com.belreren.permissions_manager.data.PermissionRequestBuilder
import com.belreren.permissions_manager.managers.LogicProvider
import com.belreren.vpnlib.VpnManager
import com.belreren.vpnlib.base.state.ConnectionState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Presenter of the VPN tab: the server list, the user's location, connecting and the plan panel.
 * When the connection settles, ConnectionStateHandler rebuilds the API client, its service and
 * repository, and the view model's tasks on them.
 */
class MainVpnPresenterImpl(
    val apiClient: RestClient,
    private val viewModelFactory: ViewModelProvider.Factory,
    var apiRepository: ApiRepository,
) : BasePresenter<MainVpnView>(), MainVpnPresenter {

    /**
     * Starts null; it is public and mutable so it can be replaced when the client is rebuilt.
     */
    var apiService: ApiService? = null

    /**
     * Applied only to the ALL block shown with an active plan; showLoading toggles it.
     */
    private var sort: SortVpnServers = SortVpnServers.byPing()
    /**
     * The list last received from the view model. Its emptiness decides the main button, the map
     * text and whether refresh shows a placeholder.
     */
    private var servers: List<ServerVPN> = emptyList()
    /**
     * The blocks last built; showSpeedTest flattens them into the rows to ping.
     */
    private var groups: List<VpnExpandable> = emptyList()
    private var location: LocationInfo? = null
    /**
     * Set when a location load ends with no location; cleared by a new load or by an arriving
     * location.
     */
    private var locationFailed = false
    /**
     * Set by the connect failure callback and cleared on the next connection attempt.
     */
    private var connectFailed = false
    /**
     * The running ping; a new ping or onDestroy cancels it.
     */
    private var pingJob: Job? = null

    /**
     * Read on every access, so it always reflects the app-wide state.
     */
    private val vpnManager: VpnManager
        get() = AppState.AppProvider.vpnManager

    /**
     * Read from the stored VPN status each time; selectServer changes it through the view model.
     */
    private val currentServer: ServerVPN?
        get() = AppState.AppProvider.mainDataManager.getVpnStatus().currentServer

    /**
     * The VPN view model of the activity, so the VPN state outlives this screen.
     */
    fun getViewModel(): VpnViewModel? = view?.getBaseActivity()?.let {
        // With the activity as owner, each call returns the same VpnViewModel while that activity
        // lives; it is null without a view or activity.
        ViewModelProvider(it, viewModelFactory)[VpnViewModel::class.java]
    }

    /**
     * The JvmName keeps this getter apart from getViewModel() on the JVM.
     */
    @get:JvmName("viewModelOrNull")
    val viewModel: VpnViewModel?
        get() = getViewModel()

    override fun findViewModel(): VpnViewModel? = getViewModel()

    override fun getMainVpnView(): MainVpnView? = view

    override fun onCreate() {
        super.onCreate()
        // Observed with the view's lifecycle, since this runs each time the screen's views are made.
        val owner = (view as? Fragment)?.viewLifecycleOwner ?: view as? LifecycleOwner ?: return
        // One handler receives every connection state change for this view.
        val onConnectionState = ConnectionStateHandler(this)
        // LiveData delivers its current value on observe, so the handler runs once right away if a
        // state is already set.
        vpnManager.connection.getCurrentConnectionStateLivaData().observe(owner) { onConnectionState(it) }
        getViewModel()?.let { viewModel ->
            viewModel.serversLiveData.observe(owner) {
                // A new server list is shown first, then pinged, so the ping uses the new rows.
                showServers(it.filterIsInstance<ServerVPN>())
                showSpeedTest()
            }
            viewModel.locationLiveData.observe(owner) {
                // An arriving location clears any earlier failure.
                location = it
                locationFailed = false
                refreshViews(RefreshScope.ALL)
            }
        }
        // Not forced, so the LOADING placeholder appears only while no servers are known yet.
        refresh(false)
        loadLocation()
    }

    override fun onDestroy() {
        // The ping is stopped before the base teardown.
        pingJob?.cancel()
        super.onDestroy()
    }

    override fun refresh(force: Boolean) {
        val viewModel = getViewModel() ?: return
        // A background refresh keeps the current list visible; forcing it, or having no servers
        // yet, shows the LOADING placeholder.
        if (force || servers.isEmpty()) {
            view?.showServers(MainMode.LOADING, emptyList())
        }
        view?.setRefreshState(SwipeRefreshState.REFRESHING)
        // The callback stops the spinner and redraws once loading has finished.
        viewModel.loadServers {
            view?.setRefreshState(SwipeRefreshState.STOPPED)
            refreshViews(RefreshScope.ALL)
        }
        // Also redraws at once, so the button and map reflect the loading flag.
        refreshViews(RefreshScope.ALL)
    }

    override fun loadLocation() {
        // Without a view model nothing changes. LOCATION_MIN_DELAY (1000 ms) goes to the load.
        val job = getViewModel()?.loadLocation(LOCATION_MIN_DELAY) ?: return
        // Clearing the location makes the map show LOADING_LOCATION until a result arrives.
        location = null
        locationFailed = false
        refreshViews(RefreshScope.ALL)
        launch {
            // If the job ends and locationLiveData has delivered nothing, the map switches to
            // LOCATION_ERROR.
            job.join()
            if (location == null) {
                locationFailed = true
                refreshViews(RefreshScope.ALL)
            }
        }
    }

    override fun refreshLocation() = loadLocation()

    /**
     * Shows the servers in blocks: the current server, then either all servers in the chosen
     * order (with an active plan) or the free and the paid ones.
     */
    private fun showServers(list: List<ServerVPN>) {
        // Example without a plan: servers A (free) and B (VIP) with current A give CURRENT_VPN
        // [A], FREE_VPN [A] and VIP_VPN [B].
        servers = list
        val result = ArrayList<VpnExpandable>()
        // The current-server block comes first and is built even when the list is empty.
        currentServer?.let { result += block(ServerVPNType.Type.CURRENT_VPN, listOf(it), null) }
        if (Account.isVpnActive()) {
            result += block(ServerVPNType.Type.ALL, list.sortedWith(sort.comparator), sort)
        } else {
            result += block(ServerVPNType.Type.FREE_VPN, list.filter { !it.isVip() }, null)
            result += block(ServerVPNType.Type.VIP_VPN, list.filter { it.isVip() }, null)
        }
        groups = result
        // An empty list shows the EMPTY mode with no blocks, even when groups holds a
        // current-server block.
        if (list.isEmpty()) {
            view?.showServers(MainMode.EMPTY, emptyList())
            view?.showEmptyState()
        } else {
            view?.showServers(MainMode.READY, groups)
        }
        refreshViews(RefreshScope.ALL)
    }

    /**
     * Each block carries its servers both in the ServerVPNBlock and as VpnServerItem rows.
     */
    private fun block(type: ServerVPNType.Type, list: List<ServerVPN>, sort: SortVpnServers?) =
        VpnServerBlockItem(ServerVPNBlock(type, ServerVPNType(type).getName(), list, sort)).apply {
            items = list.map { VpnServerItem(it) }
        }

    /**
     * Shows the main button, the map text and the plan panel for the connection as it is now.
     */
    fun refreshViews(scope: RefreshScope) {
        // Without a view nothing is redrawn.
        val view = view ?: return
        val state = vpnManager.getConnectionState()
        // The view model's flag counts as loading servers.
        val loadingServers = getViewModel()?.flag == true
        // DISCONNECTING also counts as connecting, so the button shows CONNECTING while a
        // connection closes.
        val connecting = state == ConnectionState.CONNECTING || state == ConnectionState.DISCONNECTING
        // The first match wins: with servers loaded but no connection the button is TURN_ON; with
        // none while loading, NONE; and with none after loading, UPDATE.
        view.showPurchasePrompt(
            when {
                connecting -> MainButtonAction.CONNECTING
                state.hasVpnConnection() -> MainButtonAction.TURN_OFF
                servers.isNotEmpty() -> MainButtonAction.TURN_ON
                loadingServers -> MainButtonAction.NONE
                else -> MainButtonAction.UPDATE
            }
        )
        // The first match wins, so a connection error hides any server or location state; a
        // location is passed only with the last two states.
        when {
            connecting -> view.showLocationDetails(LocationStatus.CONNECTING, null)
            state == ConnectionState.WAITING -> view.showLocationDetails(LocationStatus.WAITING_INTERNET, null)
            connectFailed -> view.showLocationDetails(LocationStatus.CONNECTING_ERROR, null)
            servers.isEmpty() && loadingServers -> view.showLocationDetails(LocationStatus.LOADING, null)
            servers.isEmpty() -> view.showLocationDetails(LocationStatus.LOADING_ERROR, null)
            location == null && locationFailed -> view.showLocationDetails(LocationStatus.LOCATION_ERROR, null)
            location == null -> view.showLocationDetails(LocationStatus.LOADING_LOCATION, null)
            state == ConnectionState.CONNECTED -> view.showLocationDetails(LocationStatus.VPN_LOCATION, location)
            else -> view.showLocationDetails(LocationStatus.REAL_LOCATION, location)
        }
        when {
            // An active plan shows its own expiry, whether connected or not; a free user sees
            // remaining time only while connected.
            Account.isVpnActive() ->
                view.showNavigationMessage(NavigationMessageType.PLAN_TIME_LEFT, timeLeft(AppSettings.account.vpnPlanExpDate))
            state.hasVpnConnection() ->
                view.showNavigationMessage(NavigationMessageType.FREE_TIME_LEFT, timeLeft(VpnManager.readExpiredTime()))
            else -> view.showNavigationMessage(NavigationMessageType.FREE_PLAN, null)
        }
    }

    /**
     * An expiry 90 seconds away gives 90 and shows "01:30"; a past expiry is held at 0.
     */
    private fun timeLeft(expiredTime: Long): String =
        DateUtils.formatElapsedTime(((expiredTime - System.currentTimeMillis()) / 1000L).coerceAtLeast(0L))

    override fun onMainActionClick() {
        val state = vpnManager.getConnectionState()
        when {
            // A connection still being made is also cancelled by the main button.
            state.hasVpnConnection() || state == ConnectionState.CONNECTING -> getViewModel()?.disconnect()
            // With no servers the button forces a reload instead of connecting.
            servers.isEmpty() -> refresh(true)
            else -> requestPermission(PermissionLogic.TURN_ON_VPN, null)
        }
    }

    override fun createPermissionData(logic: LogicProvider, params: Bundle?): PermissionRequestBuilder? =
        if (logic == PermissionLogic.TURN_ON_VPN) {
            // The connection starts only from the permission callback.
            PermissionRequestBuilder(logic).apply { setCallbacks({ connectToCurrentServer() }) }
        } else {
            super.createPermissionData(logic, params)
        }

    /**
     * Connects to the current server, or to the first free one when none is chosen yet.
     */
    fun connectToCurrentServer() {
        // Falls back to the first server that is neither VIP nor disabled; with none of either,
        // showServer is called and nothing connects.
        val server = currentServer ?: servers.firstOrNull { !it.isVip() && !it.isDisabled() }
        if (server == null) {
            view?.showServer()
            return
        }
        connectFailed = false
        // The failure callback sets connectFailed, which refreshViews then shows as
        // CONNECTING_ERROR.
        getViewModel()?.connect(server) {
            connectFailed = true
            refreshViews(RefreshScope.ALL)
        }
        // Redraws at once so the button shows the attempt.
        refreshViews(RefreshScope.ALL)
    }

    override fun onConnectingProgressClick() {
        // Cancelling during the connecting progress disconnects.
        getViewModel()?.disconnect()
    }

    /**
     * A tapped server: a disabled one or a paid one without a plan is refused; switching a running
     * connection to another server is asked first.
     */
    override fun onServerClick(server: ServerVPN) {
        val premium = Account.isVpnActive()
        val connected = vpnManager.getConnectionState().hasVpnConnection()
        // The first match wins: a disabled server is refused even with a plan, and tapping the
        // connected server only hides the info.
        when {
            server.isDisabled() -> view?.showNoConnection()
            server.isVip() && !premium -> view?.showNoConnection2()
            connected && server == currentServer -> view?.hideServerInfo()
            // While connected, the handler is handed to the confirmation and runs only from there.
            connected -> view?.showServerInfo(server.title, ServerSelectHandler(this, server, premium))
            else -> ServerSelectHandler(this, server, premium)()
        }
    }

    /**
     * Makes the server the current one.
     */
    fun selectServer(server: ServerVPN) {
        // The lambda runs on the status object, so its currentServer is replaced rather than this
        // class's getter.
        getViewModel()?.updateStatus { currentServer = server }
        // Rebuilding moves the new server into the current-server block.
        showServers(servers)
    }

    /**
     * Runs the action, after an ad when one is due (through the activity's ad continuation).
     */
    fun showAdThen(needAd: Boolean, action: () -> Unit) {
        // Without a SupportTarget activity the action runs at once, even when an ad is due.
        val target = view?.getActivity() as? SupportTarget
        if (needAd && target != null) {
            // The action runs from the supplier's callback, whatever Boolean it receives.
            target.handleResult(getTAG(), ParameterizedSupplier(0, { _: Boolean -> action() }))
        } else {
            action()
        }
    }

    /**
     * The sort control of the server block: switches between ping and name order.
     */
    override fun showLoading() {
        // Each call flips the order: ping becomes name and name becomes ping. The list is rebuilt
        // with the new comparator.
        sort = if (sort.isByPing) SortVpnServers.byName() else SortVpnServers.byPing()
        showServers(servers)
    }

    override fun hideLoading() {
        // Only the pull-to-refresh spinner stops; the list is untouched.
        view?.setRefreshState(SwipeRefreshState.STOPPED)
    }

    /**
     * Pings the listed servers again; each answer updates its row.
     */
    override fun showSpeedTest() {
        val viewModel = getViewModel() ?: return
        // Block items give their server rows and any other item counts as its own row, so the
        // positions follow the flattened list.
        val rows = groups.flatMap { (it as? VpnServerBlockItem)?.items ?: listOf(it) }
        // Any earlier ping is cancelled so two pings never update rows at once.
        pingJob?.cancel()
        pingJob = viewModel.pingServers(rows, true, { (position, item) ->
            (item as? VpnServerItem)?.let { view?.showStatusItem(it, position) }
        }, { showServers(servers) })
    }

    override fun openOptionsMenu() {
        // The menu has a single option.
        view?.showOptionsMenu(DialogType.OPTIONS_MENU, OPTIONS, null)
    }

    override fun onDialogResult(dialogType: DialogType, position: Int) {
        // Only the SHOW_INFO position opens the tariffs; any other result is ignored.
        if (dialogType == DialogType.OPTIONS_MENU && OPTIONS.getOrNull(position) == OptionsMenuItem.SHOW_INFO) {
            view?.openVpnTariffs()
        }
    }

    /**
     * The plan panel's action: more free time for a running free session, the tariffs otherwise.
     */
    override fun onActionClick() {
        // Without a plan, a running connection asks for more free time; a paid plan or no
        // connection opens the tariffs.
        if (!Account.isVpnActive() && vpnManager.getConnectionState().hasVpnConnection()) {
            extendVpn()
        } else {
            view?.openVpnTariffs()
        }
    }

    override fun extendVpn() {
        // The view runs requestRewardedAd once the user agrees.
        view?.show(::requestRewardedAd)
    }

    /**
     * The user agreed to watch a video for more VPN time. The time is added only for an earned
     * reward; the ads manager offers no rewarded ad here, so the reward is reported as not earned.
     */
    private fun requestRewardedAd() {
        // The load is requested, but the handler call below does not wait for it.
        AntivirusCleanerApp.getAdsManager().tryLoadAdMobRewardedAd()
        AntivirusActionHandler(2, this)(false)
    }

    override fun onCancelLoadingRewardedAd() {
        // Cancelling the ad is passed on to the view as onVpnDisabled.
        view?.onVpnDisabled()
    }

    /**
     * Pull-to-refresh works only while the server sheet is collapsed.
     */
    override fun onSheetStateChanged() {
        // Compares the view's selected index with the expanded sheet state.
        val expanded = view?.getSelectedIndex() == BottomSheetBehavior.STATE_EXPANDED
        view?.setRefreshState(if (expanded) SwipeRefreshState.DISABLED else SwipeRefreshState.ENABLED)
    }

    /**
     * Showing the sheet redraws everything.
     */
    override fun onSheetShown() = refreshViews(RefreshScope.ALL)

    companion object {
        // Milliseconds passed to every location load.
        private const val LOCATION_MIN_DELAY = 1000L

        // The main options menu; onDialogResult reads positions against this list.
        private val OPTIONS = listOf(OptionsMenuItem.SHOW_INFO)
    }
}
