/*
 * Describes the navigation step from the optimization screen to the clear-unused-apps screen as an
 * immutable value holding three flags and a destination action id fixed from generated resources.
 * getArguments builds a new Bundle from the flags on every call. equals and hashCode read only the
 * flags, since the id never differs between instances.
 */
package code.ui.main_optimization._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ClearUnusedAppsAction implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    public final int actionId;

    /**
     * showAppBar can be true only through this constructor; createClearUnusedAppsAction and the
     * no-argument form both pass false.
     */
    public ClearUnusedAppsAction(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_optimizationFragment_to_clearUnusedAppsFragment;
    }

    public ClearUnusedAppsAction() {
        this(false, false, false);
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The first key is the literal text shown, not a resolved resource string, so whoever
        // reads the Bundle must use this exact text.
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
    public String toString() {
        return "ActionOptimizationFragmentToClearUnusedAppsFragment(StringShowAppBar=" + showAppBar + ", needShowAd=" + needShowAd + ", isOpenedFromNotification=" + isOpenedFromNotification + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // A null argument fails instanceof, so equals(null) is false; because the class is final,
        // no subclass can make equals one-sided.
        if (!(o instanceof ClearUnusedAppsAction)) {
            return false;
        }
        ClearUnusedAppsAction that = (ClearUnusedAppsAction) o;
        if (showAppBar != that.showAppBar) {
            return false;
        }
        if (needShowAd != that.needShowAd) {
            return false;
        }
        if (isOpenedFromNotification != that.isOpenedFromNotification) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: (false, true, false) gives (1237*31+1231)*31+1237 = 1228155, with 1231 for true
        // and 1237 for false.
        int result = Boolean.hashCode(showAppBar);
        result = 31 * result + Boolean.hashCode(needShowAd);
        result = 31 * result + Boolean.hashCode(isOpenedFromNotification);
        return result;
    }
}
