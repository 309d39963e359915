/*
 * Packages three boolean flags with the action id for navigating from the downloads-clearing
 * screen to the app-data clearing screen, using the Navigation library's NavDirections interface.
 * Instances are immutable. A NavController asks for getActionId and getArguments when the
 * navigation runs, and the Bundle mirrors the fields one to one.
 */
package code.ui.main_optimization.clear_downloads;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearDownloadsToClearAppData implements NavDirections {
    public final boolean showAppBar;
    public final boolean needShowAd;
    public final boolean isOpenedFromNotification;
    /**
     * Constant for the whole class, because the constructor always assigns the same R.id value,
     * whatever flags are given.
     */
    public final int actionId;


    public ActionClearDownloadsToClearAppData() {
        this(false, false, false);
    }

    public ActionClearDownloadsToClearAppData(
            boolean showAppBar,
            boolean needShowAd,
            boolean isOpenedFromNotification
    ) {
        this.showAppBar = showAppBar;
        this.needShowAd = needShowAd;
        this.isOpenedFromNotification = isOpenedFromNotification;
        this.actionId = R.id.action_clearDownloadsFragment_to_clearAppDataFragment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionClearDownloadsToClearAppData)) return false;
        ActionClearDownloadsToClearAppData that = (ActionClearDownloadsToClearAppData) o;
        if (this.showAppBar != that.showAppBar) return false;
        if (this.needShowAd != that.needShowAd) return false;
        // All three flags must match. Two objects with the same flags are interchangeable, since
        // the action id cannot differ.
        return this.isOpenedFromNotification == that.isOpenedFromNotification;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.showAppBar);
        // The order of the flags matters. With only showAppBar true the result is 1231, then
        // 31*1231+1237 = 39398, then 31*39398+1237 = 1222575. With only needShowAd true it is
        // 1237, then 39578, then 1228155.
        result = (31 * result) + Boolean.hashCode(this.needShowAd);
        result = (31 * result) + Boolean.hashCode(this.isOpenedFromNotification);
        return result;
    }

    @Override
    public String toString() {
        return "ActionClearDownloadsFragmentToClearAppDataFragment" +
                "(StringShowAppBar=" + showAppBar +
                ", needShowAd=" + needShowAd +
                ", isOpenedFromNotification=" + isOpenedFromNotification +
                ")";
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        __result.putBoolean("@string/show_app_bar", this.showAppBar);
        __result.putBoolean("needShowAd", this.needShowAd);
        __result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
        return __result;
    }
}
