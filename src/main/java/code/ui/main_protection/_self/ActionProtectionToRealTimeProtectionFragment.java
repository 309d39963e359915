/*
 * NavDirections value for moving from the protection screen to the real-time protection screen.
 * The constructor fixes the action resource id, and getArguments returns a new Bundle that carries
 * the one boolean for the app bar. Equality and the hash depend on that boolean alone.
 */
package code.ui.main_protection._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionProtectionToRealTimeProtectionFragment implements NavDirections {
    public final boolean showAppBar;

    public final int actionId;

    public ActionProtectionToRealTimeProtectionFragment(boolean showAppBar) {
        this.showAppBar = showAppBar;

        // The id is constant per class, so it is left out of equals and hashCode.
        this.actionId = R.id.action_protectionFragment_to_realTimeProtectionFragment;
    }

    public ActionProtectionToRealTimeProtectionFragment() {
        // The no-argument form leaves the app bar flag false.
        this(false);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();

        // The key is the raw text "@string/show_app_bar", not a resolved resource string, and it
        // must match what the real-time protection screen reads.
        bundle.putBoolean("@string/show_app_bar", showAppBar);

        return bundle;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public String toString() {
        return "ActionProtectionFragmentToRealTimeProtectionFragment(StringShowAppBar=" + showAppBar + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ActionProtectionToRealTimeProtectionFragment)) {
            return false;
        }

        ActionProtectionToRealTimeProtectionFragment receiver = (ActionProtectionToRealTimeProtectionFragment) o;

        return showAppBar == receiver.showAppBar;
    }

    @Override
    public int hashCode() {
        // This agrees with equals: equal flags give equal hashes.
        return Boolean.hashCode(showAppBar);
    }
}
