/*
 * Models the navigation action R.id.action_clearTrashBinFragment_to_clearLargestFilesFragment as a
 * NavDirections value with three boolean flags that are set once. The navigation library reads
 * getActionId for the route. getArguments packs the flags into a new Bundle for the destination
 * screen.
 */
package code.ui.main_optimization.clear_trash_bin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearTrashBinFragmentToClearLargestFilesFragment implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    /**
     * The same generated resource id for every instance, excluded from equals, hashCode and
     * getArguments.
     */
    public final int actionId;

    public ActionClearTrashBinFragmentToClearLargestFilesFragment() {
        this(false, false, false);
    }

    public ActionClearTrashBinFragmentToClearLargestFilesFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_clearTrashBinFragment_to_clearLargestFilesFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ActionClearTrashBinFragmentToClearLargestFilesFragment))
            return false;
        ActionClearTrashBinFragmentToClearLargestFilesFragment actionClearTrashBinFragmentToClearLargestFilesFragment = (ActionClearTrashBinFragmentToClearLargestFilesFragment)obj;
        // The flags are compared one after another, and the first one that differs makes the
        // result false.
        return (this.showAppBar != actionClearTrashBinFragmentToClearLargestFilesFragment.showAppBar) ? false : ((this.needShowAd != actionClearTrashBinFragmentToClearLargestFilesFragment.needShowAd) ? false : (!(this.isOpenedFromNotification != actionClearTrashBinFragmentToClearLargestFilesFragment.isOpenedFromNotification)));
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.showAppBar);
        result = result * 31 + Boolean.hashCode(this.needShowAd);
        // Boolean.hashCode gives 1231 or 1237 per flag. These are combined as ((a*31)+b)*31+c, so
        // all-false flags give 1228341.
        return result * 31 + Boolean.hashCode(this.isOpenedFromNotification);
    }

    @Override
    public String toString() {
        return "ActionClearTrashBinFragmentToClearLargestFilesFragment(StringShowAppBar=" + this.showAppBar + ", needShowAd=" + this.needShowAd + ", isOpenedFromNotification=" + this.isOpenedFromNotification + ')';
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Uses the key "@string/show_app_bar" for showAppBar, so a reader using "showAppBar" would
        // not find the value.
        result.putBoolean("@string/show_app_bar", this.showAppBar);
        result.putBoolean("needShowAd", this.needShowAd);
        result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return result;
    }
}
