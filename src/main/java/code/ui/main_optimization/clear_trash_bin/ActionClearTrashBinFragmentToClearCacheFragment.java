/*
 * Represents the navigation action R.id.action_clearTrashBinFragment_to_clearCacheFragment as a
 * NavDirections value with three immutable boolean flags. The navigation library reads the route
 * through getActionId and gets the flags through getArguments. equals and hashCode both rely on
 * the three flags only.
 */
package code.ui.main_optimization.clear_trash_bin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearTrashBinFragmentToClearCacheFragment implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    public final int actionId;

    public ActionClearTrashBinFragmentToClearCacheFragment() {
        this(false, false, false);
    }

    public ActionClearTrashBinFragmentToClearCacheFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        // The action id comes from the generated R class and does not depend on the constructor
        // arguments.
        this.actionId = R.id.action_clearTrashBinFragment_to_clearCacheFragment;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ActionClearTrashBinFragmentToClearCacheFragment))
            return false;
        ActionClearTrashBinFragmentToClearCacheFragment actionClearTrashBinFragmentToClearCacheFragment = (ActionClearTrashBinFragmentToClearCacheFragment)obj;
        // A null or foreign object fails the instanceof check. Otherwise showAppBar, needShowAd
        // and isOpenedFromNotification must all be equal.
        return (this.showAppBar != actionClearTrashBinFragmentToClearCacheFragment.showAppBar) ? false : ((this.needShowAd != actionClearTrashBinFragmentToClearCacheFragment.needShowAd) ? false : (!(this.isOpenedFromNotification != actionClearTrashBinFragmentToClearCacheFragment.isOpenedFromNotification)));
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.showAppBar);
        result = result * 31 + Boolean.hashCode(this.needShowAd);
        // With all flags true, Boolean.hashCode yields 1231 for each, giving
        // (1231*31+1231)*31+1231 = 1222383.
        return result * 31 + Boolean.hashCode(this.isOpenedFromNotification);
    }

    @Override
    public String toString() {
        return "ActionClearTrashBinFragmentToClearCacheFragment(StringShowAppBar=" + this.showAppBar + ", needShowAd=" + this.needShowAd + ", isOpenedFromNotification=" + this.isOpenedFromNotification + ')';
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The destination must read showAppBar back with the key "@string/show_app_bar", because
        // that is the key used here.
        result.putBoolean("@string/show_app_bar", this.showAppBar);
        result.putBoolean("needShowAd", this.needShowAd);
        result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return result;
    }
}
