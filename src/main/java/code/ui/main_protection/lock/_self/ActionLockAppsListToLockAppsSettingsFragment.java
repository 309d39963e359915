/*
 * Navigation step from the lock apps list to the lock apps settings screen, given as a
 * NavDirections value. It carries one boolean, isNeedLock, which getArguments stores in a new
 * Bundle under the key "isNeedLock". The action id is set once in the constructor and is the same
 * for every instance, so equality and the hash depend only on the flag.
 */
package code.ui.main_protection.lock._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionLockAppsListToLockAppsSettingsFragment implements NavDirections {
    public final int actionId;

    public ActionLockAppsListToLockAppsSettingsFragment(boolean isNeedLock) {
        this.actionId = R.id.action_lockAppsListFragment_to_lockAppsSettingsFragment;

        this.isNeedLock = isNeedLock;
    }

    /**
     * The field is declared after the constructor, but it is final and assigned there.
     */
    public final boolean isNeedLock;

    public ActionLockAppsListToLockAppsSettingsFragment() {
        // Unlike the app bar actions, this default is true.
        this(true);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();

        // The Bundle key matches the field name, and the destination must read it with this exact
        // text.
        bundle.putBoolean("isNeedLock", isNeedLock);

        return bundle;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public String toString() {
        return "ActionLockAppsListFragmentToLockAppsSettingsFragment(isNeedLock=" + isNeedLock + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ActionLockAppsListToLockAppsSettingsFragment)) {
            return false;
        }

        ActionLockAppsListToLockAppsSettingsFragment receiver = (ActionLockAppsListToLockAppsSettingsFragment) o;

        // Equal flags mean equal directions, because actionId never varies.
        return isNeedLock == receiver.isNeedLock;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isNeedLock);
    }
}
