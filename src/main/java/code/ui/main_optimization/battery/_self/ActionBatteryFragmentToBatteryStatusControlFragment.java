/*
 * Carries the navigation step for action
 * R.id.action_batteryFragment_to_batteryStatusControlFragment as an immutable NavDirections value
 * with a single showAppBar flag. A navigation controller takes the route from getActionId and the
 * flag from the Bundle built by getArguments. Equality and hashing depend only on that flag, since
 * actionId is fixed for the class.
 */
package code.ui.main_optimization.battery._self;

import android.os.Bundle;

import androidx.appcompat.app.j;
import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionBatteryFragmentToBatteryStatusControlFragment implements NavDirections {
        public final int actionId = R.id.action_batteryFragment_to_batteryStatusControlFragment;
        public final boolean showAppBar;

        public ActionBatteryFragmentToBatteryStatusControlFragment(boolean showAppBar) {
            this.showAppBar = showAppBar;
        }

        /**
         * Defaults showAppBar to false.
         */
        public ActionBatteryFragmentToBatteryStatusControlFragment() {
            this(false);
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The key is stored verbatim and must match what the destination reads.
            result.putBoolean("@string/show_app_bar", this.showAppBar);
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
            } else if (!(other instanceof ActionBatteryFragmentToBatteryStatusControlFragment)) {
                return false;
            } else {
                ActionBatteryFragmentToBatteryStatusControlFragment that = (ActionBatteryFragmentToBatteryStatusControlFragment) other;
                return this.showAppBar == that.showAppBar;
            }
        }

        @Override
        public int hashCode() {
            // Only two results are possible: 1231 when showAppBar is true, 1237 when it is false.
            return Boolean.hashCode(this.showAppBar);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ActionBatteryFragmentToBatteryStatusControlFragment(StringShowAppBar=");
            return j.g(builder, this.showAppBar, ")");
        }
    }
