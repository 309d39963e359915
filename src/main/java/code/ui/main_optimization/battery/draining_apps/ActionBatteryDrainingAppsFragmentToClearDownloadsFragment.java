/*
 * Carries the navigation step for action
 * R.id.action_batteryDrainingAppsFragment_to_clearDownloadsFragment as an immutable NavDirections
 * value holding three boolean flags. A navigation controller takes the route from getActionId and
 * the arguments from the Bundle built by getArguments. The flags reach the destination only under
 * the keys written there. equals and hashCode look only at the flags, because actionId is
 * identical for every instance.
 */
package code.ui.main_optimization.battery.draining_apps;

import android.os.Bundle;

import androidx.appcompat.app.j;
import androidx.appcompat.view.menu.s;
import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionBatteryDrainingAppsFragmentToClearDownloadsFragment implements NavDirections {
        public final int actionId = R.id.action_batteryDrainingAppsFragment_to_clearDownloadsFragment;
        public final boolean showAppBar;
        public final boolean needShowAd;
        public final boolean isOpenedFromNotification;

        public ActionBatteryDrainingAppsFragmentToClearDownloadsFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
            this.showAppBar = showAppBar;
            this.needShowAd = needShowAd;
            this.isOpenedFromNotification = isOpenedFromNotification;
        }

        /**
         * All three flags default to false here.
         */
        public ActionBatteryDrainingAppsFragmentToClearDownloadsFragment() {
            this(false, false, false);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call. The "@string/show_app_bar" text is stored
            // verbatim as a key, so the receiving side must read that exact string.
            Bundle bundle = new Bundle();
            bundle.putBoolean("@string/show_app_bar", this.showAppBar);
            bundle.putBoolean("needShowAd", this.needShowAd);
            bundle.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
            return bundle;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ActionBatteryDrainingAppsFragmentToClearDownloadsFragment)) {
                return false;
            } else {
                ActionBatteryDrainingAppsFragmentToClearDownloadsFragment that = (ActionBatteryDrainingAppsFragmentToClearDownloadsFragment) other;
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
        public int hashCode() {
            // Example: all flags true gives Boolean.hashCode 1231 for each, so 38161 enters s.e
            // together with 31 and needShowAd, and 1231 is added to what s.e returns.
            int result = s.e(Boolean.hashCode(this.showAppBar) * 31, 31, this.needShowAd);
            return Boolean.hashCode(this.isOpenedFromNotification) + result;
        }

        @Override
        public String toString() {
            // The first flag is labelled StringShowAppBar in this text; the builder, the last flag
            // and ")" go to j.g.
            StringBuilder builder = new StringBuilder("ActionBatteryDrainingAppsFragmentToClearDownloadsFragment(StringShowAppBar=").append(this.showAppBar).append(", needShowAd=").append(this.needShowAd).append(", isOpenedFromNotification=");
            return j.g(builder, this.isOpenedFromNotification, ")");
        }
    }
