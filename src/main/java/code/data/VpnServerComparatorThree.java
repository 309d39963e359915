/*
 * Raw comparator that casts both arguments to ServerVPN and delegates to
 * SortVpnServers.comparePingAsc.
 */
package code.data;

import java.util.Comparator;

public final class VpnServerComparatorThree implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return SortVpnServers.comparePingAsc((ServerVPN) o1, (ServerVPN) o2);
    }
}
