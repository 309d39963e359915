/*
 * Navigation directions from the more screen to settings, carrying one showAppBar flag in the
 * arguments bundle.
 */
package code.ui.main_more._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionMoreFragmentToSettingsFragment implements NavDirections {
    public final int actionId;
    public final boolean showAppBar;

    /**
     * The no-argument form shows the app bar, since it delegates with true.
     */
    public ActionMoreFragmentToSettingsFragment() {
        this(true);
    }

    public ActionMoreFragmentToSettingsFragment(boolean showAppBar) {
        this.showAppBar = showAppBar;
        this.actionId = R.id.action_moreFragment_to_settingsFragment;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is this literal text, not a resolved resource, so the receiving screen must read
        // the same string.
        bundle.putBoolean("@string/show_app_bar", this.showAppBar);
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionMoreFragmentToSettingsFragment)) {
            return false;
        }
        ActionMoreFragmentToSettingsFragment actionMoreFragmentToSettingsFragment = (ActionMoreFragmentToSettingsFragment) obj;
        // Only showAppBar is compared, because actionId is the same resource id for every
        // instance.
        return this.showAppBar == actionMoreFragmentToSettingsFragment.showAppBar;
    }

    public int hashCode() {
        // Consistent with equals: true hashes to 1231 and false to 1237.
        return Boolean.hashCode(this.showAppBar);
    }

    public String toString() {
        return androidx.appcompat.app.j.g(new StringBuilder("ActionMoreFragmentToSettingsFragment(StringShowAppBar="), this.showAppBar, ")");
    }
}
