/*
 * Navigation directions from the threat list to the real-time protection destination, carrying one
 * boolean argument that tells the target whether to show its app bar. The navigation library reads
 * the action id and the Bundle from getArguments. equals and hashCode compare only the flag,
 * because every instance gets the same action id.
 */
package code.ui.main_protection.threats_list;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ThreatsListToRealTimeProtectionAction implements NavDirections {
    public final boolean showAppBar;

    public final int actionId;

    /**
     * With no argument, the app bar flag defaults to false.
     */
    public ThreatsListToRealTimeProtectionAction() {
        this(false);
    }

    public ThreatsListToRealTimeProtectionAction(boolean showAppBar) {
        this.showAppBar = showAppBar;
        this.actionId = R.id.action_threatsListFragment_to_realTimeProtectionFragment;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is this literal text, so the receiving screen must read exactly the same key
        // string or it will see the default value.
        bundle.putBoolean("@string/show_app_bar", this.showAppBar);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ThreatsListToRealTimeProtectionAction)) return false;
        ThreatsListToRealTimeProtectionAction that = (ThreatsListToRealTimeProtectionAction) obj;
        return showAppBar == that.showAppBar;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(showAppBar);
    }

    @Override
    public final String toString() {
        return androidx.appcompat.app.j.g(new StringBuilder("ActionThreatsListFragmentToRealTimeProtectionFragment(StringShowAppBar="), showAppBar, ")");
    }
}
