/*
 * Bundles three immutable boolean flags with the navigation action
 * R.id.action_clearTrashBinFragment_to_clearDuplicateFilesFragment, as an AndroidX NavDirections
 * value. The navigation library takes the route from getActionId and the flags from the Bundle
 * that getArguments returns. Equality and hashing cover the flags and not the id.
 */
package code.ui.main_optimization.clear_trash_bin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearTrashBinFragmentToClearDuplicateFilesFragment implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    /**
     * Assigned one generated resource id in the constructor, which is identical across instances.
     */
    public final int actionId;

    public ActionClearTrashBinFragmentToClearDuplicateFilesFragment() {
        // Chains to the three-flag constructor with every flag false.
        this(false, false, false);
    }

    public ActionClearTrashBinFragmentToClearDuplicateFilesFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_clearTrashBinFragment_to_clearDuplicateFilesFragment;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ActionClearTrashBinFragmentToClearDuplicateFilesFragment))
            return false;
        ActionClearTrashBinFragmentToClearDuplicateFilesFragment actionClearTrashBinFragmentToClearDuplicateFilesFragment = (ActionClearTrashBinFragmentToClearDuplicateFilesFragment)obj;
        // Returns false for null or another type through the instanceof test, and otherwise
        // returns true only when the three flags agree.
        return (this.showAppBar != actionClearTrashBinFragmentToClearDuplicateFilesFragment.showAppBar) ? false : ((this.needShowAd != actionClearTrashBinFragmentToClearDuplicateFilesFragment.needShowAd) ? false : (!(this.isOpenedFromNotification != actionClearTrashBinFragmentToClearDuplicateFilesFragment.isOpenedFromNotification)));
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.showAppBar);
        result = result * 31 + Boolean.hashCode(this.needShowAd);
        // Example with only showAppBar true: (1231*31+1237)*31+1237 = 39398*31+1237 = 1222575.
        return result * 31 + Boolean.hashCode(this.isOpenedFromNotification);
    }

    @Override
    public String toString() {
        return "ActionClearTrashBinFragmentToClearDuplicateFilesFragment(StringShowAppBar=" + this.showAppBar + ", needShowAd=" + this.needShowAd + ", isOpenedFromNotification=" + this.isOpenedFromNotification + ')';
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putBoolean("@string/show_app_bar", this.showAppBar);
        result.putBoolean("needShowAd", this.needShowAd);
        result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return result;
    }
}
