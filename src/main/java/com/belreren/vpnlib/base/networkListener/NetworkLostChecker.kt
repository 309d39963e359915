package com.belreren.vpnlib.base.networkListener

/**
 * The check run after a network is lost.
 */
typealias NetworkLostChecker = () -> Unit
