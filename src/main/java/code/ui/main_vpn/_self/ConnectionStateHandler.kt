/*
 * Responds to VPN connection-state changes. On a settled state it rebuilds the fragment's API
 * service and repository, the view-model tasks and the app component, then runs a ready action.
 * Every state, settled or not, ends in a full view refresh.
 */
package code.ui.main_vpn._self

import code.AntivirusCleanerApp
import code.di.AppComponentImpl
import code.di.AppModule
import code.jobs.tasks.vpn.GetConfigByIdTask
import code.jobs.tasks.vpn.GetIpTask
import code.jobs.tasks.vpn.GetUserTask
import code.jobs.tasks.vpn.GetVpnServiceTask
import code.network.ApiRepository
import code.network.ApiService
import code.network.base.RestClient
import code.utils.AppState
import code.utils.tools.Tools
import com.belreren.vpnlib.base.state.ConnectionState

/**
 * Handles VPN connection state transitions by reinitializing the API client
 * and rebuilding the task pipeline when the connection settles.
 */
internal class ConnectionStateHandler(private val fragment: VpnScreen) : (ConnectionState) -> Unit {

    override fun invoke(connectionState: ConnectionState) {
        // Only CONNECTED, DISCONNECTED and WAITING trigger the rebuild; any other state goes
        // straight to the refresh.
        if (
            connectionState == ConnectionState.CONNECTED ||
            connectionState == ConnectionState.DISCONNECTED ||
            connectionState == ConnectionState.WAITING
        ) {
            val onApiClientReady = ApiClientReadyAction(0, fragment)
            Tools.Static.logI(fragment.getTAG(), "settingApiClient()")

            // createApi runs only when the client is a RestClient, and its return value is not
            // kept. The service is read from the client's api property afterwards, and the cast
            // throws if that is not an ApiService.
            val apiService = fragment.apiClient.let {
                (it as? RestClient)?.createApi(AppState.apiUrl)
                it.api as ApiService
            }
            fragment.apiService = apiService
            val repository = ApiRepository(apiService)
            fragment.apiRepository = repository

            // All four tasks share the one new repository; nothing is assigned when the view model
            // is null.
            fragment.getViewModel()?.apply {
                getIpTask = GetIpTask(repository)
                getVpnServiceTask = GetVpnServiceTask(repository)
                getConfigByIdTask = GetConfigByIdTask(repository)
                getUserTask = GetUserTask(repository)
            }

            // Rebuild the app's dependency graph with the new API client
            val app = AppState.AppProvider.app
            app.appComponent = AppComponentImpl(AppModule())

            // Called last, after the fields, the tasks and the app component have all been
            // replaced.
            onApiClientReady()
        }
        fragment.refreshViews(RefreshScope.ALL)
    }
}
