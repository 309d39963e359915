/*
 * Represents the navigation action R.id.action_clearTrashBinFragment_to_clearScreenshotsFragment
 * as an immutable AndroidX NavDirections value holding three boolean flags. The navigation library
 * takes the route from getActionId and passes the flags in the Bundle from getArguments. equals
 * and hashCode rely on the same three flags.
 */
package code.ui.main_optimization.clear_trash_bin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearTrashBinFragmentToClearScreenshotsFragment implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    /**
     * Constant across instances, because the constructor always assigns the same generated id.
     */
    public final int actionId;

    public ActionClearTrashBinFragmentToClearScreenshotsFragment() {
        // Every flag defaults to false through the three-argument constructor.
        this(false, false, false);
    }

    public ActionClearTrashBinFragmentToClearScreenshotsFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_clearTrashBinFragment_to_clearScreenshotsFragment;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ActionClearTrashBinFragmentToClearScreenshotsFragment))
            return false;
        ActionClearTrashBinFragmentToClearScreenshotsFragment actionClearTrashBinFragmentToClearScreenshotsFragment = (ActionClearTrashBinFragmentToClearScreenshotsFragment)obj;
        // Equal only when the other object is of this type and showAppBar, needShowAd and
        // isOpenedFromNotification all match.
        return (this.showAppBar != actionClearTrashBinFragmentToClearScreenshotsFragment.showAppBar) ? false : ((this.needShowAd != actionClearTrashBinFragmentToClearScreenshotsFragment.needShowAd) ? false : (!(this.isOpenedFromNotification != actionClearTrashBinFragmentToClearScreenshotsFragment.isOpenedFromNotification)));
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.showAppBar);
        result = result * 31 + Boolean.hashCode(this.needShowAd);
        // For example, with needShowAd true and the rest false: (1237*31+1231)*31+1237 =
        // 39578*31+1237 = 1228155.
        return result * 31 + Boolean.hashCode(this.isOpenedFromNotification);
    }

    @Override
    public String toString() {
        return "ActionClearTrashBinFragmentToClearScreenshotsFragment(StringShowAppBar=" + this.showAppBar + ", needShowAd=" + this.needShowAd + ", isOpenedFromNotification=" + this.isOpenedFromNotification + ')';
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // showAppBar is stored under "@string/show_app_bar", not under its field name.
        result.putBoolean("@string/show_app_bar", this.showAppBar);
        result.putBoolean("needShowAd", this.needShowAd);
        result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return result;
    }
}
