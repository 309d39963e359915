/*
 * Empty tag interface bounding the values VpnExpandableBase items may wrap.
 */
package code.list.item.vpn;

public interface VpnItemMarker {
}
