/*
 * Describes the navigation step from the optimization screen to the acceleration screen as an
 * immutable value: three flags plus a destination action id fixed from generated resources.
 * getArguments builds a new Bundle from the flags on every call. equals and hashCode read only the
 * flags, which loses nothing because every instance holds the same id.
 */
package code.ui.main_optimization._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class AccelerationAction implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    public final int actionId;

    /**
     * actionId is not a parameter; every constructor sets it to this one generated resource id.
     */
    public AccelerationAction(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_optimizationFragment_to_accelerationFragment;
    }

    public AccelerationAction() {
        this(false, false, false);
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The key is the literal text shown, not a resolved resource, so the receiving screen must
        // read exactly this text.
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
        return "ActionOptimizationFragmentToAccelerationFragment(StringShowAppBar=" + showAppBar + ", needShowAd=" + needShowAd + ", isOpenedFromNotification=" + isOpenedFromNotification + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AccelerationAction)) {
            return false;
        }
        AccelerationAction that = (AccelerationAction) o;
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
        // Multiplies by 31 between flags; with Boolean.hashCode giving 1231 for true and 1237 for
        // false, (true, false, false) yields (1231*31+1237)*31+1237 = 1222575.
        int result = Boolean.hashCode(showAppBar);
        result = 31 * result + Boolean.hashCode(needShowAd);
        result = 31 * result + Boolean.hashCode(isOpenedFromNotification);
        return result;
    }
}
