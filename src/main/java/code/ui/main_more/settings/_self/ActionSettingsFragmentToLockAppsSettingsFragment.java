/*
 * Navigation directions from settings to the lock-apps settings, carrying an isNeedLock flag
 * instead of an app bar flag.
 */
package code.ui.main_more.settings._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionSettingsFragmentToLockAppsSettingsFragment implements NavDirections {
    public final int actionId;
    public final boolean isNeedLock;

    public ActionSettingsFragmentToLockAppsSettingsFragment() {
        // By default the target screen is asked to require the lock.
        this(true);
    }

    public ActionSettingsFragmentToLockAppsSettingsFragment(boolean isNeedLock) {
        this.isNeedLock = isNeedLock;
        this.actionId = R.id.action_settingsFragment_to_lockAppsSettingsFragment;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Unlike its sibling directions, this key is the field name itself.
        bundle.putBoolean("isNeedLock", this.isNeedLock);
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSettingsFragmentToLockAppsSettingsFragment)) {
            return false;
        }
        ActionSettingsFragmentToLockAppsSettingsFragment actionSettingsFragmentToLockAppsSettingsFragment = (ActionSettingsFragmentToLockAppsSettingsFragment) obj;
        // Equality and hashCode both depend on isNeedLock alone.
        return this.isNeedLock == actionSettingsFragmentToLockAppsSettingsFragment.isNeedLock;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isNeedLock);
    }

    public String toString() {
        return androidx.appcompat.app.j.g(new StringBuilder("ActionSettingsFragmentToLockAppsSettingsFragment(isNeedLock="), this.isNeedLock, ")");
    }
}
