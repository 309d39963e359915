/*
 * Starts a VPN connection once the server config has been fetched. It works out the expiry time
 * and the days left, and sets the expiry and status text on the shared VPN manager. It then
 * gathers launchable app packages and registers a listener that reports a disconnect as a failure.
 * Finally it starts the connection and sets the stop and VPN alarms.
 */
package code.view_model

import code.data.ServerVPN
import code.jobs.tasks._base.TaskResult
import code.network.ServerConfig
import code.utils.AppSettings
import code.utils.AppState
import code.utils.consts.AppConstants
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.belreren.vpnlib.VpnManager
import com.belreren.vpnlib.data.VpnStatusData
import com.belreren.vpnlib.utils.Logger2
import com.belreren.vpnlib.utils.interfaces.TagProvider

internal class VpnConnectCallback(
    private val useAccountExpiry: Boolean,
    private val viewModel: VpnViewModel,
    private val server: ServerVPN,
    private val onResult: (UiState) -> Any?,
) : (TaskResult.Success<*>) -> Unit {

    override fun invoke(response: TaskResult.Success<*>) {
        val shadowsocksRVpnnConfig =
            (response.result as ServerConfig).shadowsocksRVpnConfig
        // Without account expiry, the connection expires one cache timeout from now.
        val vpnPlanExpDateLong =
            if (useAccountExpiry) {
                AppSettings.account.vpnPlanExpDate
            } else {
                System.currentTimeMillis() + AppConstants.cacheTimeoutMs
            }
        // The days are computed from the remaining milliseconds, so a past account expiry date
        // passes a negative span.
        val leftDays = viewModel.toDays(vpnPlanExpDateLong - System.currentTimeMillis())
        val secondsName = server.title
        // The status text is the title up to its first comma: "Berlin, DE" gives "Berlin", and a
        // title without a comma is used whole.
        val finalVpnName = secondsName.substringBefore(",", secondsName)

        AppState.AppProvider.vpnManager.apply {
            setExpiredTime(vpnPlanExpDateLong)
        }
        AppState.AppProvider.vpnManager.apply {
            // Only launchable apps are handed to the VPN connection
            val appsPackages = ArrayList<String>()
            val packageManager = AppState.AppProvider.packageManager
            for (info in packageManager.getInstalledApplications(0)) {
                try {
                    // A failure for one package is logged and skipped, so the rest of the list is
                    // still built.
                    if (packageManager.getLaunchIntentForPackage(info.packageName) != null) {
                        appsPackages.add(info.packageName)
                    }
                } catch (e: Throwable) {
                    Tools.logError(W1.r(Tools.Static), "!!ERROR getAppsListPackages()", e)
                }
            }
            Logger2.instance.logDebug(VpnManager.TAG, "connect()")
            statusText = finalVpnName
            val forwarder: (VpnStatusData) -> Unit = ErrorResultForwarder(onResult)
            statusListeners.add(forwarder)
            connection.start(
                shadowsocksRVpnnConfig,
                androidx.navigation.D.b(leftDays),
                appsPackages.toTypedArray()
            )
            setupExactStopAlarm()
            setupVpnAlarms2()
        }
    }
}
