/*
 * Declares no members of its own and only requires VPN configurations to be Parcelable.
 */
package com.belreren.vpnlib.base.configuration;

import android.os.Parcelable;

public interface IVpnConfiguration extends Parcelable {
}
