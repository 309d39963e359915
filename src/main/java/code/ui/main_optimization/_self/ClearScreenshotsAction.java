/*
 * Describes the navigation step from the optimization screen to the clear-screenshots screen as an
 * immutable value with three flags and a destination action id fixed from generated resources.
 * getArguments copies the flags into a fresh Bundle each time it runs. equals and hashCode read
 * only the flags; the id is identical in every instance, so leaving it out changes nothing.
 */
package code.ui.main_optimization._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ClearScreenshotsAction implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    public final int actionId;

    /**
     * Only a direct call to this constructor can set showAppBar to true;
     * createClearScreenshotsAction and the no-argument form pass false.
     */
    public ClearScreenshotsAction(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_optimizationFragment_to_clearScreenshotsFragment;
    }

    public ClearScreenshotsAction() {
        this(false, false, false);
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The first key is the literal text shown rather than a resolved string resource, so the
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
        return "ActionOptimizationFragmentToClearScreenshotsFragment(StringShowAppBar=" + showAppBar + ", needShowAd=" + needShowAd + ", isOpenedFromNotification=" + isOpenedFromNotification + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false with no separate check.
        if (!(o instanceof ClearScreenshotsAction)) {
            return false;
        }
        ClearScreenshotsAction that = (ClearScreenshotsAction) o;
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
        // Example: all flags false gives (1237*31+1237)*31+1237 = 1228341, since
        // Boolean.hashCode(false) is 1237.
        int result = Boolean.hashCode(showAppBar);
        result = 31 * result + Boolean.hashCode(needShowAd);
        result = 31 * result + Boolean.hashCode(isOpenedFromNotification);
        return result;
    }
}
