/*
 * Holds three boolean flags for the navigation action
 * R.id.action_clearTrashBinFragment_to_clearUnusedAppsFragment, as an AndroidX NavDirections
 * value. The fields are final. The navigation library reads the route from getActionId and the
 * flags from a freshly built Bundle returned by getArguments.
 */
package code.ui.main_optimization.clear_trash_bin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearTrashBinFragmentToClearUnusedAppsFragment implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    /**
     * One generated id shared by all instances, and not used by equals, hashCode or the Bundle.
     */
    public final int actionId;

    public ActionClearTrashBinFragmentToClearUnusedAppsFragment() {
        this(false, false, false);
    }

    public ActionClearTrashBinFragmentToClearUnusedAppsFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_clearTrashBinFragment_to_clearUnusedAppsFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ActionClearTrashBinFragmentToClearUnusedAppsFragment))
            return false;
        ActionClearTrashBinFragmentToClearUnusedAppsFragment actionClearTrashBinFragmentToClearUnusedAppsFragment = (ActionClearTrashBinFragmentToClearUnusedAppsFragment)obj;
        // A null or another type fails the instanceof check. Otherwise the three flags must match
        // one by one.
        return (this.showAppBar != actionClearTrashBinFragmentToClearUnusedAppsFragment.showAppBar) ? false : ((this.needShowAd != actionClearTrashBinFragmentToClearUnusedAppsFragment.needShowAd) ? false : (!(this.isOpenedFromNotification != actionClearTrashBinFragmentToClearUnusedAppsFragment.isOpenedFromNotification)));
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.showAppBar);
        result = result * 31 + Boolean.hashCode(this.needShowAd);
        // Combines Boolean hash codes (1231 for true, 1237 for false) with factor 31. The all-true
        // case gives 1222383.
        return result * 31 + Boolean.hashCode(this.isOpenedFromNotification);
    }

    @Override
    public String toString() {
        return "ActionClearTrashBinFragmentToClearUnusedAppsFragment(StringShowAppBar=" + this.showAppBar + ", needShowAd=" + this.needShowAd + ", isOpenedFromNotification=" + this.isOpenedFromNotification + ')';
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The destination must read showAppBar with the key "@string/show_app_bar", the key it is
        // written under here.
        result.putBoolean("@string/show_app_bar", this.showAppBar);
        result.putBoolean("needShowAd", this.needShowAd);
        result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return result;
    }
}
