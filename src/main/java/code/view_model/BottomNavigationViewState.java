/*
 * An immutable value that holds four badge flags for the bottom navigation tabs. It has
 * field-by-field equality, a matching hash and a readable toString. The no-argument constructor
 * gives the all-false state.
 */
package code.view_model;

public final class BottomNavigationViewState {

    public final boolean hasOptimizationBadge;

    public final boolean hasProtectionBadge;

    public final boolean hasVpnBadge;

    public final boolean hasMoreBadge;

    public BottomNavigationViewState() {
        this(false, false, false, false);
    }

    public BottomNavigationViewState(final boolean hasOptimizationBadge, final boolean hasProtectionBadge, final boolean hasVpnBadge, final boolean hasMoreBadge) {
        this.hasOptimizationBadge = hasOptimizationBadge;
        this.hasProtectionBadge = hasProtectionBadge;
        this.hasVpnBadge = hasVpnBadge;
        this.hasMoreBadge = hasMoreBadge;
    }

    /**
     * Two states are equal only when all four flags match, so a newly built state with the same
     * flags compares equal to the current one.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BottomNavigationViewState)) {
            return false;
        } else {
            BottomNavigationViewState state = (BottomNavigationViewState)other;
            if (this.hasOptimizationBadge != state.hasOptimizationBadge) {
                return false;
            } else if (this.hasProtectionBadge != state.hasProtectionBadge) {
                return false;
            } else if (this.hasVpnBadge != state.hasVpnBadge) {
                return false;
            } else {
                return this.hasMoreBadge == state.hasMoreBadge;
            }
        }
    }

    public int hashCode() {
        // Combines the four flag hashes with multiplier 31. Boolean.hashCode gives 1231 for true
        // and 1237 for false, so the all-false state hashes to 38079808.
        var result = Boolean.hashCode(this.hasOptimizationBadge);
        result = result * 31 + Boolean.hashCode(this.hasProtectionBadge);
        result = result * 31 + Boolean.hashCode(this.hasVpnBadge);
        result = result * 31 + Boolean.hashCode(this.hasMoreBadge);
        return result;
    }

    /**
     * Names all four flags with their values.
     */
    public String toString() {
        return "BottomNavigationViewState(hasOptimizationBadge=" + this.hasOptimizationBadge + ", hasProtectionBadge=" + this.hasProtectionBadge + ", hasVpnBadge=" + this.hasVpnBadge + ", hasMoreBadge=" + this.hasMoreBadge + ")";
    }
}
