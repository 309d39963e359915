/*
 * Navigation directions from the more screen to the smart control panel, carrying one showAppBar
 * flag.
 */
package code.ui.main_more._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionMoreFragmentToSmartControlPanelFragment implements NavDirections {
    public final int actionId;
    public final boolean showAppBar;

    public ActionMoreFragmentToSmartControlPanelFragment() {
        // Unlike the settings direction, the default here hides the app bar.
        this(false);
    }

    public ActionMoreFragmentToSmartControlPanelFragment(boolean showAppBar) {
        this.showAppBar = showAppBar;
        this.actionId = R.id.action_moreFragment_to_smartControlPanelFragment;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Uses the same literal key as the other directions, so one reader on the target side
        // works for all of them.
        bundle.putBoolean("@string/show_app_bar", this.showAppBar);
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionMoreFragmentToSmartControlPanelFragment)) {
            return false;
        }
        ActionMoreFragmentToSmartControlPanelFragment actionMoreFragmentToSmartControlPanelFragment = (ActionMoreFragmentToSmartControlPanelFragment) obj;
        // Equality depends only on showAppBar; the action id is fixed per class.
        return this.showAppBar == actionMoreFragmentToSmartControlPanelFragment.showAppBar;
    }

    public int hashCode() {
        return Boolean.hashCode(this.showAppBar);
    }

    public String toString() {
        return androidx.appcompat.app.j.g(new StringBuilder("ActionMoreFragmentToSmartControlPanelFragment(StringShowAppBar="), this.showAppBar, ")");
    }
}
