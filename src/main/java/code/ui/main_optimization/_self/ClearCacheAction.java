/*
 * Describes the navigation step from the optimization screen to the clear-cache screen as an
 * immutable value: three flags and a destination action id set from generated resources.
 * getArguments creates a new Bundle holding the flags on each call. equals and hashCode consider
 * only the flags, which suffices because every instance carries the same id.
 */
package code.ui.main_optimization._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ClearCacheAction implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    public final int actionId;

    /**
     * Only this constructor can set showAppBar to true; createClearCacheAction and the no-argument
     * form both pass false.
     */
    public ClearCacheAction(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_optimizationFragment_to_clearCacheFragment;
    }

    public ClearCacheAction() {
        this(false, false, false);
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The first key is the literal text shown, not a resolved resource string, so the
        // receiving screen must use exactly this text.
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
        return "ActionOptimizationFragmentToClearCacheFragment(StringShowAppBar=" + showAppBar + ", needShowAd=" + needShowAd + ", isOpenedFromNotification=" + isOpenedFromNotification + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // instanceof rejects null, so equals(null) returns false; the final class keeps equals
        // symmetric.
        if (!(o instanceof ClearCacheAction)) {
            return false;
        }
        ClearCacheAction that = (ClearCacheAction) o;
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
        // Example: all flags true gives (1231*31+1231)*31+1231 = 1222383, since
        // Boolean.hashCode(true) is 1231.
        int result = Boolean.hashCode(showAppBar);
        result = 31 * result + Boolean.hashCode(needShowAd);
        result = 31 * result + Boolean.hashCode(isOpenedFromNotification);
        return result;
    }
}
