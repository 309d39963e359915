/*
 * Raw comparator that casts both arguments to ServerVPN and delegates to
 * SortVpnServers.compareNameAsc.
 */
package code.data;

import java.util.Comparator;

public final class VpnServerComparatorOne implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return SortVpnServers.compareNameAsc((ServerVPN) o1, (ServerVPN) o2);
    }
}
