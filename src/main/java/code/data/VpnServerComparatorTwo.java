/*
 * Raw comparator that casts both arguments to ServerVPN and delegates to
 * SortVpnServers.compareNameDesc.
 */
package code.data;

import java.util.Comparator;

public final class VpnServerComparatorTwo implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return SortVpnServers.compareNameDesc((ServerVPN) o1, (ServerVPN) o2);
    }
}
