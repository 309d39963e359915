/*
 * Raw comparator that casts both arguments to ServerVPN and delegates to
 * SortVpnServers.comparePingDesc.
 */
package code.data;

import java.util.Comparator;

public final class VpnServerComparatorFour implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return SortVpnServers.comparePingDesc((ServerVPN) o1, (ServerVPN) o2);
    }
}
