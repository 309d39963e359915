/*
 * Binds the generic BaseVpnConnection to ShadowsocksRService, passing the context and notification
 * settings through unchanged, so connection handling targets this service class.
 */
package com.belreren.vpnlib.shadowsocksr.connection

import android.content.Context

import com.belreren.vpnlib.base.BaseVpnConnection
import com.belreren.vpnlib.base.settings.NotificationSettings
import com.belreren.vpnlib.shadowsocksr.service.ShadowsocksRService

class ShadowsocksRBaseVpnConnection(
    context: Context,
    mIVpnConnectionSettings: NotificationSettings
) : BaseVpnConnection<ShadowsocksRService>(context, ShadowsocksRService::class, mIVpnConnectionSettings)
