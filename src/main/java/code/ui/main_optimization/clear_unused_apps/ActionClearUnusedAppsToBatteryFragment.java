/*
 * Describes one navigation action out of the unused-apps screen, identified by
 * R.id.action_clearUnusedAppsFragment_to_batteryFragment, together with three boolean flags for
 * the destination. The navigation library reads getActionId and getArguments from an instance, and
 * equals and hashCode compare instances by flag values alone.
 */
package code.ui.main_optimization.clear_unused_apps;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearUnusedAppsToBatteryFragment implements NavDirections {
    public final boolean isOpenedFromNotification;
    public final boolean needShowAd;
    public final boolean showAppBar;
    /**
     * Fixed by the constructor, so all instances of this class share one action id and differ only
     * in their flags.
     */
    public final int actionId;

    /**
     * @param StringShowAppBar the value of StringShowAppBar
     * @param needShowAd the value of needShowAd
     * @param isOpenedFromNotification the value of isOpenedFromNotification
     * */
    public ActionClearUnusedAppsToBatteryFragment(boolean StringShowAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.needShowAd = needShowAd;
        this.showAppBar = StringShowAppBar;
        this.actionId = R.id.action_clearUnusedAppsFragment_to_batteryFragment;
    }

    /**
     * Creates the action with all arguments set to false.
     */
    public ActionClearUnusedAppsToBatteryFragment() {
        this(false, false, false);
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    /**
     * @return a new Bundle with the argument values of this action
     */
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // This key is the literal text "@string/show_app_bar", not a resource lookup, so the
        // receiving side must use exactly this text to read the flag.
        result.putBoolean("@string/show_app_bar", showAppBar);
        result.putBoolean("needShowAd", needShowAd);
        result.putBoolean("isOpenedFromNotification", isOpenedFromNotification);
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Because the class is final, this check admits only the same class and thus the same
        // actionId, so the three flags decide equality.
        if (!(object instanceof ActionClearUnusedAppsToBatteryFragment)) {
            return false;
        }

        ActionClearUnusedAppsToBatteryFragment that = (ActionClearUnusedAppsToBatteryFragment) object;
        if (showAppBar != that.showAppBar) {
            return false;
        }
        if (needShowAd != that.needShowAd) {
            return false;
        }
        return isOpenedFromNotification == that.isOpenedFromNotification;
    }

    @Override
    public int hashCode() {
        // Boolean hashes are 1231 for true and 1237 for false; with every flag true this gives
        // (1231*31+1231)*31+1231 = 1222383.
        int result = Boolean.valueOf(showAppBar).hashCode();
        result = 31 * result + Boolean.valueOf(needShowAd).hashCode();
        result = 31 * result + Boolean.valueOf(isOpenedFromNotification).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ActionClearUnusedAppsFragmentToBatteryFragment(StringShowAppBar=" + showAppBar + ", needShowAd=" + needShowAd + ", isOpenedFromNotification=" + isOpenedFromNotification + ')';
    }
}
