/*
 * Describes the navigation step from the duplicate-files screen to the battery screen, with three
 * boolean flags for the destination. getActionId names the route and getArguments packs the flags
 * into a new Bundle under fixed keys. Instances are immutable values: equals and hashCode look
 * only at the flags, because the route id is the same for every instance.
 */
package code.ui.main_optimization.clear_duplicate_files;

import android.os.Bundle;

import androidx.appcompat.view.menu.s;
import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionToBatteryFragment implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    public final int actionId;

    /**
     * Builds the step with showAppBar, needShowAd and isOpenedFromNotification all false.
     */
    public ActionToBatteryFragment() {
        this(false, false, false);
    }
    
    public ActionToBatteryFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        // Both constructors end here, so every instance carries this one route id.
        this.actionId = R.id.action_clearDuplicateFilesFragment_to_batteryFragment;
    }

    @Override
    public Bundle getArguments() {
        // Each call returns a new bundle holding exactly three boolean entries.
        Bundle result = new Bundle();
        // The destination must read each flag under the same key string used here.
        result.putBoolean("@string/show_app_bar", showAppBar);
        result.putBoolean("needShowAd", needShowAd);
        result.putBoolean("isOpenedFromNotification", isOpenedFromNotification);
        return result;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionToBatteryFragment)) {
            return false;
        } else {
            ActionToBatteryFragment that = (ActionToBatteryFragment) other;
            // The flags are checked in declaration order, and the first mismatch returns false.
            if (this.showAppBar != that.showAppBar) {
                return false;
            } else if (this.needShowAd != that.needShowAd) {
                return false;
            } else {
                return this.isOpenedFromNotification == that.isOpenedFromNotification;
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionClearDuplicateFilesFragmentToBatteryFragment(StringShowAppBar=").append(this.showAppBar).append( ", needShowAd=").append(this.needShowAd).append(", isOpenedFromNotification=");
        return androidx.appcompat.app.j.g(sb, this.isOpenedFromNotification, ")");
    }

    @Override
    public int hashCode() {
        // Equal objects give equal hashes because only the three flags feed in; with showAppBar
        // false, Boolean.hashCode gives 1237, so 38347 is passed in.
        int result = s.e(Boolean.hashCode(this.showAppBar) * 31, 31, this.needShowAd);
        return Boolean.hashCode(this.isOpenedFromNotification) + result;
    }
}
