/*
 * Carries the target and three flags for one navigation step from the APK files screen.
 * getActionId returns the fixed action, and getArguments packs the flags into a new Bundle. equals
 * and hashCode compare the flags, so two instances with the same flags are equal.
 */
package code.ui.main_optimization.clear_apk_files;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

/**
 * Navigation directions from the APK files screen to the app data screen (the storage slot).
 */
public final class ActionClearApkFilesToStorageFragment implements NavDirections {
    /**
     * Fixed for every instance, so equals and hashCode leave it out.
     */
    public final int actionId = R.id.action_clearApkFilesFragment_to_clearAppDataFragment;
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;

    public ActionClearApkFilesToStorageFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
    }

    /**
     * Gives the same value as calling the other constructor with all three flags false.
     */
    public ActionClearApkFilesToStorageFragment() {
        this(false, false, false);
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is made on each call, so a caller that changes it does not affect later
        // calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("@string/show_app_bar", showAppBar);
        bundle.putBoolean("needShowAd", needShowAd);
        bundle.putBoolean("isOpenedFromNotification", isOpenedFromNotification);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionClearApkFilesToStorageFragment)) {
            return false;
        }
        ActionClearApkFilesToStorageFragment that = (ActionClearApkFilesToStorageFragment) obj;
        return showAppBar == that.showAppBar && needShowAd == that.needShowAd
                && isOpenedFromNotification == that.isOpenedFromNotification;
    }

    @Override
    public int hashCode() {
        // Combines the flags with the 31 multiplier, matching equals, so equal instances hash
        // alike.
        int result = Boolean.hashCode(showAppBar);
        result = 31 * result + Boolean.hashCode(needShowAd);
        return 31 * result + Boolean.hashCode(isOpenedFromNotification);
    }

    @Override
    public String toString() {
        return "ActionClearApkFilesFragmentToClearAppDataFragment(StringShowAppBar=" + showAppBar + ", needShowAd="
                + needShowAd + ", isOpenedFromNotification=" + isOpenedFromNotification + ")";
    }
}
