/*
 * Wraps the navigation action R.id.action_clearTrashBinFragment_to_batteryFragment together with
 * three boolean flags, as an AndroidX NavDirections value. Once built, the object does not change.
 * When the navigation library navigates with it, it reads the action id and the Bundle of flags.
 */
package code.ui.main_optimization.clear_trash_bin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearTrashBinFragmentToBatteryFragment implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    public final int actionId;

    public ActionClearTrashBinFragmentToBatteryFragment() {
        // Delegates with all three flags false, so navigating with this instance passes false for
        // every argument.
        this(false, false, false);
    }

    public ActionClearTrashBinFragmentToBatteryFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_clearTrashBinFragment_to_batteryFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ActionClearTrashBinFragmentToBatteryFragment))
            return false;
        ActionClearTrashBinFragmentToBatteryFragment actionClearTrashBinFragmentToBatteryFragment = (ActionClearTrashBinFragmentToBatteryFragment)obj;
        return (this.showAppBar != actionClearTrashBinFragmentToBatteryFragment.showAppBar) ? false : ((this.needShowAd != actionClearTrashBinFragmentToBatteryFragment.needShowAd) ? false : (!(this.isOpenedFromNotification != actionClearTrashBinFragmentToBatteryFragment.isOpenedFromNotification)));
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.showAppBar);
        result = result * 31 + Boolean.hashCode(this.needShowAd);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so all-false flags hash to
        // (1237*31+1237)*31+1237 = 1228341. Equal objects hash alike, because the same three
        // fields feed equals.
        return result * 31 + Boolean.hashCode(this.isOpenedFromNotification);
    }

    @Override
    public String toString() {
        return "ActionClearTrashBinFragmentToBatteryFragment(StringShowAppBar=" + this.showAppBar + ", needShowAd=" + this.needShowAd + ", isOpenedFromNotification=" + this.isOpenedFromNotification + ')';
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The showAppBar value goes under the key "@string/show_app_bar", not "showAppBar", and
        // the receiving screen has to look it up by that string.
        result.putBoolean("@string/show_app_bar", this.showAppBar);
        result.putBoolean("needShowAd", this.needShowAd);
        result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return result;
    }
}
