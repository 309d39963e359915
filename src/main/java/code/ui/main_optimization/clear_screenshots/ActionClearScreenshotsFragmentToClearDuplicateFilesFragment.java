/*
 * Encodes the navigation action from the screenshot-clearing screen to the duplicate-files screen
 * as an AndroidX NavDirections object. A NavController takes the action from getActionId and the
 * destination's arguments from getArguments. Those arguments are three boolean extras copied from
 * the flags set at construction. The fields cannot change, and instances compare equal when their
 * three flags agree.
 */
package code.ui.main_optimization.clear_screenshots;

import android.os.Bundle;

import androidx.appcompat.view.menu.s;
import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearScreenshotsFragmentToClearDuplicateFilesFragment implements NavDirections {
    public final boolean isOpenedFromNotification;
    public final boolean needShowAd;
    public final boolean showAppBar;
    public final int actionId;

    /**
     * Default form: showAppBar, needShowAd and isOpenedFromNotification are all false.
     */
    public ActionClearScreenshotsFragmentToClearDuplicateFilesFragment() {
        this(false, false, false);
    }

    public ActionClearScreenshotsFragmentToClearDuplicateFilesFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        // Every instance uses this same generated action id; it is not configurable.
        this.actionId = R.id.action_clearScreenshotsFragment_to_clearDuplicateFilesFragment;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Keys written here must be the ones the destination reads; if they differ,
        // Bundle.getBoolean yields false rather than the sent value.
        bundle.putBoolean("@string/show_app_bar", this.showAppBar);
        bundle.putBoolean("needShowAd", this.needShowAd);
        bundle.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionClearScreenshotsFragmentToClearDuplicateFilesFragment)) {
            return false;
        }
        ActionClearScreenshotsFragmentToClearDuplicateFilesFragment actionClearScreenshotsFragmentToClearDuplicateFilesFragment = (ActionClearScreenshotsFragmentToClearDuplicateFilesFragment) obj;
        // Compares the three flags; comparing actionId would add nothing because it never varies.
        return this.showAppBar == actionClearScreenshotsFragmentToClearDuplicateFilesFragment.showAppBar && this.needShowAd == actionClearScreenshotsFragmentToClearDuplicateFilesFragment.needShowAd && this.isOpenedFromNotification == actionClearScreenshotsFragmentToClearDuplicateFilesFragment.isOpenedFromNotification;
    }

    @Override
    public int hashCode() {
        // Traced for showAppBar true: 1231 * 31 = 38161 is passed to s.e with 31 and needShowAd.
        // Boolean.hashCode(isOpenedFromNotification) is added to the result of that call.
        int result = s.e(Boolean.hashCode(this.showAppBar) * 31, 31, this.needShowAd);
        return Boolean.hashCode(this.isOpenedFromNotification) + result;
    }

    @Override
    public String toString() {
        // Writes each flag with its label; j.g receives the builder, the third flag and the ")"
        // that ends the text.
        return androidx.appcompat.app.j.g(new StringBuilder("ActionClearScreenshotsFragmentToClearDuplicateFilesFragment(StringShowAppBar=")
                .append(this.showAppBar).append(", needShowAd=").append(this.needShowAd).append(", isOpenedFromNotification="), this.isOpenedFromNotification, ")");
    }
}
