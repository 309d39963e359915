/*
 * Describes the navigation step from the duplicate-files screen to the unused-apps cleaning
 * screen, carrying three boolean flags. A navigation controller follows the route id from
 * getActionId and passes the bundle from getArguments to the destination. The fields are final and
 * the route id is the same for every instance, so an instance acts as an immutable value whose
 * equality and hash come from its flags.
 */
package code.ui.main_optimization.clear_duplicate_files;

import android.os.Bundle;

import androidx.appcompat.view.menu.s;
import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionToClearUnusedAppsFragment implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    public final int actionId;

    /**
     * Creates the step with all three flags false.
     */
    public ActionToClearUnusedAppsFragment() {
        this(false, false, false);
    }
    
    public ActionToClearUnusedAppsFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        // Fixed for the class; both constructors end up setting this same value.
        this.actionId = R.id.action_clearDuplicateFilesFragment_to_clearUnusedAppsFragment;
    }

    @Override
    public Bundle getArguments() {
        // A fresh bundle per call, so the caller may change it freely without affecting this
        // object.
        Bundle result = new Bundle();
        // These keys must match those the destination uses when reading the flags back.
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
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionToClearUnusedAppsFragment)) {
            return false;
        } else {
            // This branch is reached only after the type check has passed, so the cast always
            // succeeds.
            ActionToClearUnusedAppsFragment that = (ActionToClearUnusedAppsFragment) other;
            if (this.showAppBar != that.showAppBar) {
                return false;
            } else if (this.needShowAd != that.needShowAd) {
                return false;
            } else {
                return this.isOpenedFromNotification == that.isOpenedFromNotification;
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionClearDuplicateFilesFragmentToClearUnusedAppsFragment(StringShowAppBar=").append(this.showAppBar).append( ", needShowAd=").append(this.needShowAd).append(", isOpenedFromNotification=");
        return androidx.appcompat.app.j.g(sb, this.isOpenedFromNotification, ")");
    }

    @Override
    public int hashCode() {
        // Field order matters: showAppBar's hash is multiplied by 31 before the other flags join,
        // so true, false, false and false, true, false need not hash alike.
        int result = s.e(Boolean.hashCode(this.showAppBar) * 31, 31, this.needShowAd);
        return Boolean.hashCode(this.isOpenedFromNotification) + result;
    }
}
