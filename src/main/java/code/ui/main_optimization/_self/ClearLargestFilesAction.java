/*
 * Describes the navigation step from the optimization screen to the clear-largest-files screen as
 * an immutable value: three flags plus a destination id fixed from generated resources.
 * getArguments returns a new Bundle holding the flags on each call. equals and hashCode use only
 * the flags, since every instance carries the same id.
 */
package code.ui.main_optimization._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ClearLargestFilesAction implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    public final int actionId;

    /**
     * createClearLargestFilesAction in the factory always passes false for showAppBar and may
     * force the notification flag to false.
     */
    public ClearLargestFilesAction(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_optimizationFragment_to_clearLargestFilesFragment;
    }

    public ClearLargestFilesAction() {
        this(false, false, false);
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The key is the literal text shown, not a resolved resource, so the destination must read
        // exactly this text.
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
        // showAppBar appears under the label StringShowAppBar, so logs show that label instead of
        // the field name.
        return "ActionOptimizationFragmentToClearLargestFilesFragment(StringShowAppBar=" + showAppBar + ", needShowAd=" + needShowAd + ", isOpenedFromNotification=" + isOpenedFromNotification + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ClearLargestFilesAction)) {
            return false;
        }
        ClearLargestFilesAction that = (ClearLargestFilesAction) o;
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
        // Example: (true, false, true) gives (1231*31+1237)*31+1231 = 1222569, using 1231 for true
        // and 1237 for false.
        int result = Boolean.hashCode(showAppBar);
        result = 31 * result + Boolean.hashCode(needShowAd);
        result = 31 * result + Boolean.hashCode(isOpenedFromNotification);
        return result;
    }
}
