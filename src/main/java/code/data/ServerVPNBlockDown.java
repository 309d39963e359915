/*
 * Member-free VpnItemMarker; instances compare by identity since equals is not overridden.
 */
package code.data;

import code.list.item.vpn.VpnItemMarker;

public final class ServerVPNBlockDown implements VpnItemMarker {
}
