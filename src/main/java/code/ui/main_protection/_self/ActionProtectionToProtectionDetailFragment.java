/*
 * Navigation step from the protection screen to the protection detail screen, given as a
 * NavDirections value. getActionId gives the action resource id set in the constructor, and
 * getArguments builds a new Bundle that holds only the app bar flag. equals and hashCode use only
 * that flag.
 */
package code.ui.main_protection._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionProtectionToProtectionDetailFragment implements NavDirections {
    public final boolean showAppBar;

    public final int actionId;

    public ActionProtectionToProtectionDetailFragment(boolean showAppBar) {
        this.showAppBar = showAppBar;

        // Every instance gets this same id, so it takes no part in equality.
        this.actionId = R.id.action_protectionFragment_to_protectionDetailFragment;
    }

    public ActionProtectionToProtectionDetailFragment() {
        // Calling without an argument means false.
        this(false);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();

        // The key is the plain string "@string/show_app_bar" and is not looked up as a resource;
        // the detail screen must use the same text to read the value.
        bundle.putBoolean("@string/show_app_bar", showAppBar);

        return bundle;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public String toString() {
        return "ActionProtectionFragmentToProtectionDetailFragment(StringShowAppBar=" + showAppBar + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ActionProtectionToProtectionDetailFragment)) {
            return false;
        }

        ActionProtectionToProtectionDetailFragment receiver = (ActionProtectionToProtectionDetailFragment) o;

        // Matching flags are enough for equality, because the action id never differs between
        // instances.
        return showAppBar == receiver.showAppBar;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(showAppBar);
    }
}
