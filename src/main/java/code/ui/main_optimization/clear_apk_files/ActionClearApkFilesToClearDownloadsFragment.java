/*
 * Encodes one navigation step for the AndroidX Navigation library as an immutable NavDirections
 * value. getActionId returns the constant R.id stored in actionId; getArguments builds a new
 * Bundle holding showAppBar, needShowAd and isOpenedFromNotification. NavController.navigate reads
 * both when the action is fired.
 */
package code.ui.main_optimization.clear_apk_files;

import android.os.Bundle;

import androidx.appcompat.view.menu.s;
import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearApkFilesToClearDownloadsFragment implements NavDirections {
    public final int actionId = R.id.action_clearApkFilesFragment_to_clearDownloadsFragment;
    public final boolean isOpenedFromNotification;
    public final boolean needShowAd;
    public final boolean showAppBar;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionClearApkFilesToClearDownloadsFragment)) {
            return false;
        }
        ActionClearApkFilesToClearDownloadsFragment actionClearApkFilesToClearDownloadsFragment = (ActionClearApkFilesToClearDownloadsFragment) obj;
        // Returns true only for another instance of this exact class whose three flags all equal
        // this one's.
        return this.showAppBar == actionClearApkFilesToClearDownloadsFragment.showAppBar && this.needShowAd == actionClearApkFilesToClearDownloadsFragment.needShowAd && this.isOpenedFromNotification == actionClearApkFilesToClearDownloadsFragment.isOpenedFromNotification;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isOpenedFromNotification) + s.e(Boolean.hashCode(this.showAppBar) * 31, 31, this.needShowAd);
    }

    /**
     * Stores the flags as given, in the order showAppBar, needShowAd, isOpenedFromNotification.
     */
    public ActionClearApkFilesToClearDownloadsFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
    }

    @Override
    public final String toString() {
        // The text starts with a fixed label that differs from the class name, then lists the
        // flags in constructor order.
        StringBuilder sb = new StringBuilder("ActionClearApkFilesFragmentToClearDownloadsFragment(StringShowAppBar=");
        sb.append(this.showAppBar);
        sb.append(", needShowAd=");
        sb.append(this.needShowAd);
        sb.append(", isOpenedFromNotification=");
        return androidx.appcompat.app.j.g(sb, this.isOpenedFromNotification, ")");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // showAppBar is written under the literal key "@string/show_app_bar"; a destination
        // reading another key gets getBoolean's default of false.
        bundle.putBoolean("@string/show_app_bar", this.showAppBar);
        bundle.putBoolean("needShowAd", this.needShowAd);
        bundle.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return bundle;
    }

    public ActionClearApkFilesToClearDownloadsFragment() {
        // With no arguments all three flags are false.
        this(false, false, false);
    }
}
