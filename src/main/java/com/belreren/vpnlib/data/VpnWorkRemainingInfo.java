/*
 * Holds the remaining VPN work time in milliseconds and two flags. Equality, hashing and toString
 * are all built from the same three fields, so equal objects always hash alike.
 */
package com.belreren.vpnlib.data;

public final class VpnWorkRemainingInfo {

    public long remainingTimeMillis;

    public boolean canExtendVpnWork;

    public boolean isVpnWorkEnd;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VpnWorkRemainingInfo)) {
            return false;
        } else {
            VpnWorkRemainingInfo info = (VpnWorkRemainingInfo) other;
            if (this.remainingTimeMillis != info.remainingTimeMillis) {
                return false;
            } else if (this.canExtendVpnWork != info.canExtendVpnWork) {
                return false;
            } else {
                return this.isVpnWorkEnd == info.isVpnWorkEnd;
            }
        }
    }

    /**
     * Folds the fields with the factor 31. For example, remainingTimeMillis 5 with
     * canExtendVpnWork true and isVpnWorkEnd false gives (5*31+1)*31+0 = 4836. The fields are
     * public and mutable, so changing one alters the hash of an object already placed in a
     * hash-based collection.
     */
    @Override
    public final int hashCode() {
        return (((Long.hashCode(this.remainingTimeMillis) * 31 + (this.canExtendVpnWork ? 1 : 0)) * 31 +
                (this.isVpnWorkEnd ? 1 : 0)));
    }

    @Override
    public final String toString() {
        return "VpnWorkRemainingInfo(vpnRemainingTimeInMillis=" + this.remainingTimeMillis + ", isCanExtendVpnWork=" + this.canExtendVpnWork + ", isVpnWorkEnd=" + this.isVpnWorkEnd + ")";
    }
}
