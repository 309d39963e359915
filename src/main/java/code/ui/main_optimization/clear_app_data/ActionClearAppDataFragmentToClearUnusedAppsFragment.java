/*
 * Packs the navigation action R.id.action_clearAppDataFragment_to_clearUnusedAppsFragment and
 * three boolean flags into the NavDirections form the AndroidX Navigation library reads. The
 * library uses getActionId for the route and getArguments for the flags. Because every field is
 * final, an instance never changes after construction, and equals, hashCode and toString all read
 * the same three flags.
 */
package code.ui.main_optimization.clear_app_data;

import android.os.Bundle;

import androidx.appcompat.app.j;
import androidx.appcompat.view.menu.s;
import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearAppDataFragmentToClearUnusedAppsFragment implements NavDirections {

    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    /**
     * Set from the generated resource class and equal across all instances, so equals and hashCode
     * do not compare it.
     */
    public final int actionId;

    /**
     * Creates the step with all three flags false.
     */
    public ActionClearAppDataFragmentToClearUnusedAppsFragment() {
        this(false, false, false);
    }

    @Override
    public Bundle getArguments() {
        // Every call yields a new Bundle, so a caller can alter it without touching these fields.
        Bundle bundle = new Bundle();
        // The key is the literal text "@string/show_app_bar", not a resolved resource; whoever
        // reads the arguments must ask for that exact key.
        bundle.putBoolean("@string/show_app_bar", this.showAppBar);
        bundle.putBoolean("needShowAd", this.needShowAd);
        bundle.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    // Combines the field hashes the way a generated data class does
    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so showAppBar true feeds 1231 *
        // 31 = 38161 into the combine step.
        return Boolean.hashCode(this.isOpenedFromNotification) + s.e(Boolean.hashCode(this.showAppBar) * 31, 31, this.needShowAd);
    }

    @Override
    public String toString() {
        // Prints the first flag under StringShowAppBar, which differs from the field name.
        StringBuilder sb = new StringBuilder("ActionClearAppDataFragmentToClearUnusedAppsFragment(StringShowAppBar=");
        sb.append(this.showAppBar);
        sb.append(", needShowAd=");
        sb.append(this.needShowAd);
        sb.append(", isOpenedFromNotification=");
        // Appends the last value and the closing parenthesis
        return j.g(sb, this.isOpenedFromNotification, ")");
    }

    public ActionClearAppDataFragmentToClearUnusedAppsFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_clearAppDataFragment_to_clearUnusedAppsFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionClearAppDataFragmentToClearUnusedAppsFragment)) {
            return false;
        }
        ActionClearAppDataFragmentToClearUnusedAppsFragment other = (ActionClearAppDataFragmentToClearUnusedAppsFragment) obj;
        boolean otherShowAppBar = other.showAppBar;
        if (this.showAppBar != otherShowAppBar) {
            return false;
        }
        if (this.needShowAd != other.needShowAd) {
            return false;
        }
        // Equality rests on the three flags alone, the only values hashCode reads, so equal
        // instances hash the same.
        return this.isOpenedFromNotification == other.isOpenedFromNotification;
    }
}
