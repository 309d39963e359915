/*
 * Navigation directions from settings to the list of ignored unused apps, carrying one showAppBar
 * flag.
 */
package code.ui.main_more.settings._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionSettingsFragmentToIgnoredUnusedAppsListFragment implements NavDirections {
    public final int actionId;
    public final boolean showAppBar;

    public ActionSettingsFragmentToIgnoredUnusedAppsListFragment() {
        // The default shows the app bar, as with the other settings directions.
        this(true);
    }

    public ActionSettingsFragmentToIgnoredUnusedAppsListFragment(boolean showAppBar) {
        this.showAppBar = showAppBar;
        this.actionId = R.id.action_settingsFragment_to_ignoredUnusedAppsListFragment;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The flag is stored under the literal key shared by the other directions.
        bundle.putBoolean("@string/show_app_bar", this.showAppBar);
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSettingsFragmentToIgnoredUnusedAppsListFragment)) {
            return false;
        }
        ActionSettingsFragmentToIgnoredUnusedAppsListFragment actionSettingsFragmentToIgnoredUnusedAppsListFragment = (ActionSettingsFragmentToIgnoredUnusedAppsListFragment) obj;
        // Two instances are equal when their showAppBar values match; actionId never differs
        // within this class.
        return this.showAppBar == actionSettingsFragmentToIgnoredUnusedAppsListFragment.showAppBar;
    }

    public int hashCode() {
        return Boolean.hashCode(this.showAppBar);
    }

    public String toString() {
        return androidx.appcompat.app.j.g(new StringBuilder("ActionSettingsFragmentToIgnoredUnusedAppsListFragment(StringShowAppBar="), this.showAppBar, ")");
    }
}
