/*
 * Describes one navigation action out of the unused-apps screen, identified by
 * R.id.action_clearUnusedAppsFragment_to_accelerationFragment, together with three boolean flags
 * for the destination. The navigation library reads getActionId and getArguments from an instance,
 * and equals and hashCode compare instances by flag values alone.
 */
package code.ui.main_optimization.clear_unused_apps;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearUnusedAppsToAccelerationFragment implements NavDirections {
    public final boolean isOpenedFromNotification;
    public final boolean needShowAd;
    public final boolean showAppBar;
    /**
     * Set once in the constructor, so every instance of this class carries the same action id
     * whatever its flags.
     */
    public final int actionId;

    /**
     * @param StringShowAppBar the value of StringShowAppBar
     * @param needShowAd the value of needShowAd
     * @param isOpenedFromNotification the value of isOpenedFromNotification
     * */
    public ActionClearUnusedAppsToAccelerationFragment(boolean StringShowAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.needShowAd = needShowAd;
        this.showAppBar = StringShowAppBar;
        this.actionId = R.id.action_clearUnusedAppsFragment_to_accelerationFragment;
    }

    /**
     * Creates the action with all arguments set to false.
     */
    public ActionClearUnusedAppsToAccelerationFragment() {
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
        // The key is the literal text "@string/show_app_bar", not a resolved resource, so the
        // receiver must read this flag under exactly this key.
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
        // The class is final, so passing this check means the same class and therefore the same
        // actionId, which is why only the flags are compared.
        if (!(object instanceof ActionClearUnusedAppsToAccelerationFragment)) {
            return false;
        }

        ActionClearUnusedAppsToAccelerationFragment that = (ActionClearUnusedAppsToAccelerationFragment) object;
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
        // Boolean hashes are 1231 for true and 1237 for false; with every flag false this gives
        // (1237*31+1237)*31+1237 = 1228341.
        int result = Boolean.valueOf(showAppBar).hashCode();
        result = 31 * result + Boolean.valueOf(needShowAd).hashCode();
        result = 31 * result + Boolean.valueOf(isOpenedFromNotification).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ActionClearUnusedAppsFragmentToAccelerationFragment(StringShowAppBar=" + showAppBar + ", needShowAd=" + needShowAd + ", isOpenedFromNotification=" + isOpenedFromNotification + ')';
    }
}
