/*
 * Builds the VPN notification from a connection status and an optional time value. The server's
 * country, IP and flag come from the current VPN status in the main data manager. A non-null time
 * always produces a time-left notification, and otherwise the connection state picks the
 * notification type. Every branch returns the third element of what createVpnNotification returns.
 */
package code

import android.app.Notification
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.VPNCustomNotificationType
import code.utils.AppState.AppProvider
import code.utils.FileSizeHelper as Res
import code.utils.notifications.NotificationHelper
import com.belreren.vpnlib.base.state.ConnectionState
import com.belreren.vpnlib.data.VpnStatusData
import kotlin.jvm.internal.Lambda

class VpnNotificationLambda(@JvmField val app: AntivirusCleanerApp) : Lambda<Notification>(2),
    (VpnStatusData, Long?) -> Notification {
    override fun invoke(connectionInfo: VpnStatusData, currentTime: Long?): Notification {
        // A non-null time takes precedence, and this branch never reads connectionInfo.
        return if (currentTime != null) {
            val vpn = AppProvider.mainDataManager.vpnStatus.value?.currentServer
            // When there is no current server, the country and IP fall back to localized
            // placeholder strings, so a notification is still built.
            val countryName = vpn?.getCountryName() ?: Res.getString(R.string.text_error_check_location)
            val ip = vpn?.ip ?: Res.getString(R.string.undefined_ip)
            NotificationHelper.createVpnNotification(VPNCustomNotificationType.TIME_LEFT, countryName, ip, currentTime).third
        } else {
            val state = connectionInfo.connectionState
            val currentServer = AppProvider.mainDataManager.vpnStatus.value?.currentServer
            val countryName = currentServer?.getCountryName() ?: Res.getString(R.string.text_error_check_location)
            val ip = currentServer?.ip ?: Res.getString(R.string.undefined_ip)
            // The flag may be null, and it is passed only for the connected and waiting states.
            val countryFlag = AppProvider.mainDataManager.vpnStatus.value?.currentServerCountryFlag
            // This when is the return value, so it must cover every connection state; for example,
            // WAITING maps to the no-internet notification.
            when (state) {
                ConnectionState.CONNECTING ->
                    NotificationHelper.createVpnNotification(VPNCustomNotificationType.VPN_CONNECTING, countryName, ip).third

                ConnectionState.CONNECTED ->
                    NotificationHelper.createVpnNotification(
                        VPNCustomNotificationType.VPN_CONNECT, countryName, ip, countryFlag = countryFlag
                    ).third

                ConnectionState.WAITING ->
                    NotificationHelper.createVpnNotification(
                        VPNCustomNotificationType.NO_INTERNET, countryName, ip, countryFlag = countryFlag
                    ).third

                // Both disconnecting and disconnected show the disabled notification without a
                // flag.
                ConnectionState.DISCONNECTING,
                ConnectionState.DISCONNECTED ->
                    NotificationHelper.createVpnNotification(VPNCustomNotificationType.VPN_DISABLE, countryName, ip).third
            }
        }
    }
}
