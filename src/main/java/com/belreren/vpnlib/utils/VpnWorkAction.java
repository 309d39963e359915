/*
 * Names two VPN work actions, each with a request code of ordinal minus one: -1 and 0.
 */
package com.belreren.vpnlib.utils;

public enum VpnWorkAction {
    START_EXACT_STOP_VPN_WORK_TIMER, EXTEND_VPN_WORK;

    public final int requestCode = ordinal() - 1;
}
