/*
 * Wraps a ShadowsocksRVpnConfig and resolves its local port, using 1080 when the config leaves it
 * unset.
 */
package com.belreren.vpnlib.shadowsocksr.service.config

import com.belreren.vpnlib.shadowsocksr.ShadowsocksRVpnConfig

class ProxyConfig(val config: ShadowsocksRVpnConfig) {
    val localPort: Int = config.localPort ?: 1080
}
