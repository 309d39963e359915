/*
 * Carries three boolean flags for the navigation action
 * R.id.action_clearTrashBinFragment_to_clearDownloadsFragment, as an AndroidX NavDirections value.
 * All fields are final. The navigation library uses getActionId to pick the route and getArguments
 * to hand the flags to the destination in a Bundle.
 */
package code.ui.main_optimization.clear_trash_bin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearTrashBinFragmentToClearDownloadsFragment implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    /**
     * Fixed to one generated id for every instance, and it takes no part in equality, hashing or
     * the argument Bundle.
     */
    public final int actionId;

    public ActionClearTrashBinFragmentToClearDownloadsFragment() {
        this(false, false, false);
    }

    public ActionClearTrashBinFragmentToClearDownloadsFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_clearTrashBinFragment_to_clearDownloadsFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ActionClearTrashBinFragmentToClearDownloadsFragment))
            return false;
        ActionClearTrashBinFragmentToClearDownloadsFragment actionClearTrashBinFragmentToClearDownloadsFragment = (ActionClearTrashBinFragmentToClearDownloadsFragment)obj;
        // Checks showAppBar first, then needShowAd, then isOpenedFromNotification. Any mismatch
        // yields false.
        return (this.showAppBar != actionClearTrashBinFragmentToClearDownloadsFragment.showAppBar) ? false : ((this.needShowAd != actionClearTrashBinFragmentToClearDownloadsFragment.needShowAd) ? false : (!(this.isOpenedFromNotification != actionClearTrashBinFragmentToClearDownloadsFragment.isOpenedFromNotification)));
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.showAppBar);
        result = result * 31 + Boolean.hashCode(this.needShowAd);
        // Folds the three Boolean hash codes (1231 for true, 1237 for false) with multiplier 31,
        // which matches the fields equals compares.
        return result * 31 + Boolean.hashCode(this.isOpenedFromNotification);
    }

    @Override
    public String toString() {
        return "ActionClearTrashBinFragmentToClearDownloadsFragment(StringShowAppBar=" + this.showAppBar + ", needShowAd=" + this.needShowAd + ", isOpenedFromNotification=" + this.isOpenedFromNotification + ')';
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so changes made to it by a receiver do not reach
        // this object's final fields.
        Bundle result = new Bundle();
        result.putBoolean("@string/show_app_bar", this.showAppBar);
        result.putBoolean("needShowAd", this.needShowAd);
        result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return result;
    }
}
