/*
 * Carries the navigation step for action
 * R.id.action_batteryFragment_to_batteryDrainingAppsFragment as an immutable NavDirections value
 * holding three boolean flags. A navigation controller takes the route from getActionId and the
 * arguments from the Bundle built by getArguments. The flags set at construction reach the
 * destination only under the keys written there. equals and hashCode look only at the flags,
 * because actionId is the same for every instance of the class.
 */
package code.ui.main_optimization.battery._self;

import android.os.Bundle;

import androidx.appcompat.app.j;
import androidx.appcompat.view.menu.s;
import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionBatteryFragmentToBatteryDrainingAppsFragment implements NavDirections {
        public final int actionId = R.id.action_batteryFragment_to_batteryDrainingAppsFragment;
        public final boolean showAppBar;
        public final boolean needShowAd;
        public final boolean isOpenedFromNotification;

        public ActionBatteryFragmentToBatteryDrainingAppsFragment(boolean showAppBar, boolean needShowAd, boolean isOpenedFromNotification) {
            this.showAppBar = showAppBar;
            this.needShowAd = needShowAd;
            this.isOpenedFromNotification = isOpenedFromNotification;
        }

        /**
         * All three flags default to false here.
         */
        public ActionBatteryFragmentToBatteryDrainingAppsFragment() {
            this(false, false, false);
        }

        @Override
        public Bundle getArguments() {
            // Each call builds a new Bundle, so editing a returned one does not change later
            // results. The "@string/show_app_bar" text is stored verbatim as a key, and the
            // receiving side must read that exact string.
            Bundle result = new Bundle();
            result.putBoolean("@string/show_app_bar", this.showAppBar);
            result.putBoolean("needShowAd", this.needShowAd);
            result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
            return result;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ActionBatteryFragmentToBatteryDrainingAppsFragment)) {
                return false;
            } else {
                ActionBatteryFragmentToBatteryDrainingAppsFragment that = (ActionBatteryFragmentToBatteryDrainingAppsFragment) other;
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
            // Example: with showAppBar true, Boolean.hashCode gives 1231, so 38161 enters s.e
            // along with 31 and needShowAd. The hash of isOpenedFromNotification, 1231 or 1237, is
            // then added to that result.
            int result = s.e(Boolean.hashCode(this.showAppBar) * 31, 31, this.needShowAd);
            return Boolean.hashCode(this.isOpenedFromNotification) + result;
        }

        @Override
        public String toString() {
            // The first flag is labelled StringShowAppBar in this text rather than by its Bundle
            // key; the builder, the last flag and the closing ")" are passed to j.g.
            StringBuilder builder = new StringBuilder("ActionBatteryFragmentToBatteryDrainingAppsFragment(StringShowAppBar=").append(this.showAppBar).append(", needShowAd=").append(this.needShowAd).append(", isOpenedFromNotification=");
            return j.g(builder, this.isOpenedFromNotification, ")");
        }
    }
