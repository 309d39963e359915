/*
 * Immutable AndroidX NavDirections value that carries the clear-largest-files screen to the
 * battery screen. Three boolean flags are fixed at construction and passed on through
 * getArguments. The action id is constant, and equality and hashing depend only on the flags.
 */
package code.ui.main_optimization.clear_largest_files;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionToBatteryFragment implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    public final int actionId;

    /**
     * Shorthand that sets every flag to false.
     */
    public ActionToBatteryFragment() {
        this(false, false, false);
    }

    public ActionToBatteryFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        // Every instance gets this same id, which is why only the flags take part in equals and
        // hashCode.
        this.actionId = R.id.action_clearLargestFilesFragment_to_batteryFragment;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        // A new Bundle is filled from the final fields on each call, so it always reflects the
        // constructor's values and a caller's edits to it stay local.
        Bundle bundle = new Bundle();
        bundle.putBoolean("@string/show_app_bar", this.showAppBar);
        bundle.putBoolean("needShowAd", this.needShowAd);
        bundle.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToBatteryFragment)) {
            return false;
        }
        ActionToBatteryFragment actionVar = (ActionToBatteryFragment) other;
        return this.showAppBar == actionVar.showAppBar && this.needShowAd == actionVar.needShowAd && this.isOpenedFromNotification == actionVar.isOpenedFromNotification;
    }

    @Override
    public int hashCode() {
        // With all three flags true: 1231*31 = 38161, plus 1231 = 39392, times 31 = 1221152, plus
        // 1231 = 1222383.
        return (((Boolean.hashCode(this.showAppBar) * 31) + Boolean.hashCode(this.needShowAd)) * 31) + Boolean.hashCode(this.isOpenedFromNotification);
    }

    @Override
    public String toString() {
        return "ActionClearLargestFilesFragmentToBatteryFragment(StringShowAppBar=" + this.showAppBar + ", needShowAd=" + this.needShowAd + ", isOpenedFromNotification=" + this.isOpenedFromNotification + ')';
    }
}
