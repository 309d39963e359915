/*
 * Carries one AndroidX Navigation action as a NavDirections value: getActionId returns the R.id
 * constant held in actionId, and getArguments copies the three boolean flags into a new Bundle on
 * each call. NavController.navigate reads both to move to the destination and hand it the flags.
 * All fields are final primitives, so an instance never changes after construction.
 */
package code.ui.main_optimization.battery.recommendations;

import android.os.Bundle;

import androidx.appcompat.app.j;
import androidx.appcompat.view.menu.s;
import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionBatterySaveRecommendationToAccelerationFragment implements NavDirections {
    public final int actionId = R.id.action_batterySaveRecommendationFragment_to_accelerationFragment;
    public final boolean isOpenedFromNotification;
    public final boolean needShowAd;
    public final boolean showAppBar;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionBatterySaveRecommendationToAccelerationFragment)) {
            return false;
        }
        ActionBatterySaveRecommendationToAccelerationFragment actionBatterySaveRecommendationToAccelerationFragment = (ActionBatterySaveRecommendationToAccelerationFragment) obj;
        // Compares only the three flags; actionId needs no check because every instance holds the
        // same constant.
        return this.showAppBar == actionBatterySaveRecommendationToAccelerationFragment.showAppBar && this.needShowAd == actionBatterySaveRecommendationToAccelerationFragment.needShowAd && this.isOpenedFromNotification == actionBatterySaveRecommendationToAccelerationFragment.isOpenedFromNotification;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final int hashCode() {
        // Builds the hash from the flags alone, starting from showAppBar's Boolean.hashCode times
        // 31 and adding isOpenedFromNotification's hash at the end.
        return Boolean.hashCode(this.isOpenedFromNotification) + s.e(Boolean.hashCode(this.showAppBar) * 31, 31, this.needShowAd);
    }

    /**
     * Parameters come in the order showAppBar, needShowAd, isOpenedFromNotification; since all
     * three are boolean, a swapped pair still compiles.
     */
    public ActionBatterySaveRecommendationToAccelerationFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionBatterySaveRecommendationFragmentToAccelerationFragment(StringShowAppBar=");
        sb.append(this.showAppBar);
        sb.append(", needShowAd=");
        sb.append(this.needShowAd);
        sb.append(", isOpenedFromNotification=");
        return j.g(sb, this.isOpenedFromNotification, ")");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The showAppBar flag goes under the literal key "@string/show_app_bar", which Bundle
        // treats as a plain string; a reader using any other key gets false from getBoolean.
        bundle.putBoolean("@string/show_app_bar", this.showAppBar);
        bundle.putBoolean("needShowAd", this.needShowAd);
        bundle.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return bundle;
    }

    public ActionBatterySaveRecommendationToAccelerationFragment() {
        this(false, false, false);
    }
}
