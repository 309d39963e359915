/*
 * Exposes network availability as a Flow<Boolean>. Because the flow comes from callbackFlow, every
 * collector registers its own ConnectivityManager callback for internet-capable Wi-Fi or cellular
 * networks and unregisters it when collection ends. A network becoming available emits true at
 * once. A lost network is checked again on a separate thread through DelayedRunner, and false is
 * emitted only if the active network no longer has validated internet over cellular, Wi-Fi or
 * ethernet.
 */
package com.belreren.vpnlib.base.networkListener

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.belreren.vpnlib.utils.DelayedRunner
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@OptIn(ExperimentalCoroutinesApi::class)
internal class NetworkConnectivityListener(private val manager: ConnectivityManager) : NetworkFlowSource {
    /**
     * trySend is used because the callbacks cannot suspend, so a value is dropped rather than
     * blocking if the channel is full or closed.
     */
    private val networkStatus: Flow<Boolean> = callbackFlow {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }
            override fun onUnavailable() {
                trySend(false)
            }
            // onLost fires for one network while another may still be up, for example when Wi-Fi
            // drops and cellular remains, so a single loss does not mean offline.
            override fun onLost(network: Network) {
                // Report offline only if the active network no longer provides validated internet
                Thread(
                    DelayedRunner(
                        action = {
                            var isOffline = true
                            try {
                                // A null active network or null capabilities skips the check and
                                // leaves isOffline true.
                                manager.getNetworkCapabilities(manager.activeNetwork)?.let {
                                    // If Wi-Fi is lost while a validated cellular network is
                                    // active, this sets isOffline false and no false is emitted.
                                    if ((it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) && it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                                        isOffline = false
                                }
                            } catch (e: Throwable) {
                                // An exception also leaves isOffline true, so false is sent.
                                e.printStackTrace()
                            }
                            if (isOffline)
                                trySend(false)
                        }
                    )
                ).start()
            }
        }
        // Ethernet is not requested, so ethernet changes never trigger these callbacks, even
        // though the loss check accepts ethernet as online.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        manager.registerNetworkCallback(request, networkCallback)
        // Keeps the producer open until the collector cancels, then unregisters the callback.
        awaitClose { manager.unregisterNetworkCallback(networkCallback) }
    }

    override fun observeConnection(): Flow<Boolean> {
        return networkStatus
    }
}
