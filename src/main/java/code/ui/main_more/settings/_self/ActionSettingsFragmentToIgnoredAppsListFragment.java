/*
 * Navigation directions from settings to the ignored apps list, carrying one showAppBar flag.
 */
package code.ui.main_more.settings._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionSettingsFragmentToIgnoredAppsListFragment implements NavDirections {
    public final int actionId;
    public final boolean showAppBar;

    public ActionSettingsFragmentToIgnoredAppsListFragment() {
        // The default shows the app bar.
        this(true);
    }

    public ActionSettingsFragmentToIgnoredAppsListFragment(boolean showAppBar) {
        this.showAppBar = showAppBar;
        this.actionId = R.id.action_settingsFragment_to_ignoredAppsListFragment;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The literal key string must match what the target screen reads.
        bundle.putBoolean("@string/show_app_bar", this.showAppBar);
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSettingsFragmentToIgnoredAppsListFragment)) {
            return false;
        }
        ActionSettingsFragmentToIgnoredAppsListFragment actionSettingsFragmentToIgnoredAppsListFragment = (ActionSettingsFragmentToIgnoredAppsListFragment) obj;
        // Only the flag is compared, since every instance shares the same actionId.
        return this.showAppBar == actionSettingsFragmentToIgnoredAppsListFragment.showAppBar;
    }

    public int hashCode() {
        return Boolean.hashCode(this.showAppBar);
    }

    public String toString() {
        return androidx.appcompat.app.j.g(new StringBuilder("ActionSettingsFragmentToIgnoredAppsListFragment(StringShowAppBar="), this.showAppBar, ")");
    }
}
