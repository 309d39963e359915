/*
 * Navigation directions from settings to notification settings, carrying one showAppBar flag.
 */
package code.ui.main_more.settings._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionSettingsFragmentToNotificationsSettingsFragment implements NavDirections {
    public final int actionId;
    public final boolean showAppBar;

    public ActionSettingsFragmentToNotificationsSettingsFragment() {
        // The default shows the app bar.
        this(true);
    }

    public ActionSettingsFragmentToNotificationsSettingsFragment(boolean showAppBar) {
        this.showAppBar = showAppBar;
        this.actionId = R.id.action_settingsFragment_to_notificationsSettingsFragment;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The same literal key is used across all these directions.
        bundle.putBoolean("@string/show_app_bar", this.showAppBar);
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSettingsFragmentToNotificationsSettingsFragment)) {
            return false;
        }
        ActionSettingsFragmentToNotificationsSettingsFragment actionSettingsFragmentToNotificationsSettingsFragment = (ActionSettingsFragmentToNotificationsSettingsFragment) obj;
        // Only showAppBar takes part in equality.
        return this.showAppBar == actionSettingsFragmentToNotificationsSettingsFragment.showAppBar;
    }

    public int hashCode() {
        return Boolean.hashCode(this.showAppBar);
    }

    public String toString() {
        return androidx.appcompat.app.j.g(new StringBuilder("ActionSettingsFragmentToNotificationsSettingsFragment(StringShowAppBar="), this.showAppBar, ")");
    }
}
