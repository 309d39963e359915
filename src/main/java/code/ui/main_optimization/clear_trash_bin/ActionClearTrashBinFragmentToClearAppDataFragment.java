/*
 * Packages three boolean flags with the fixed navigation action
 * R.id.action_clearTrashBinFragment_to_clearAppDataFragment, for use as AndroidX NavDirections.
 * The values are fixed at construction. getActionId supplies the route, and getArguments copies
 * the flags into a fresh Bundle for the destination.
 */
package code.ui.main_optimization.clear_trash_bin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearTrashBinFragmentToClearAppDataFragment implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    /**
     * Holds the same generated resource id in every instance. equals and hashCode ignore it, so
     * two objects compare equal on their flags alone.
     */
    public final int actionId;

    public ActionClearTrashBinFragmentToClearAppDataFragment() {
        // Supplies false for showAppBar, needShowAd and isOpenedFromNotification.
        this(false, false, false);
    }

    public ActionClearTrashBinFragmentToClearAppDataFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_clearTrashBinFragment_to_clearAppDataFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ActionClearTrashBinFragmentToClearAppDataFragment))
            return false;
        ActionClearTrashBinFragmentToClearAppDataFragment actionClearTrashBinFragmentToClearAppDataFragment = (ActionClearTrashBinFragmentToClearAppDataFragment)obj;
        // Returns true only when all three flags match. The chained conditionals stop at the first
        // differing flag.
        return (this.showAppBar != actionClearTrashBinFragmentToClearAppDataFragment.showAppBar) ? false : ((this.needShowAd != actionClearTrashBinFragmentToClearAppDataFragment.needShowAd) ? false : (!(this.isOpenedFromNotification != actionClearTrashBinFragmentToClearAppDataFragment.isOpenedFromNotification)));
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.showAppBar);
        result = result * 31 + Boolean.hashCode(this.needShowAd);
        return result * 31 + Boolean.hashCode(this.isOpenedFromNotification);
    }

    @Override
    public String toString() {
        return "ActionClearTrashBinFragmentToClearAppDataFragment(StringShowAppBar=" + this.showAppBar + ", needShowAd=" + this.needShowAd + ", isOpenedFromNotification=" + this.isOpenedFromNotification + ')';
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // showAppBar is written under the key "@string/show_app_bar", while the other two flags
        // use their field names as keys.
        result.putBoolean("@string/show_app_bar", this.showAppBar);
        result.putBoolean("needShowAd", this.needShowAd);
        result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return result;
    }
}
