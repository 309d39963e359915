/*
 * NavDirections value for moving from the notifications blocker screen to the screen that clears
 * the last notifications. The constructor fixes the action resource id. getArguments returns a new
 * Bundle that holds only the app bar flag. equals and hashCode compare that flag alone, since the
 * id is the same for every instance.
 */
package code.ui.main_protection.notifications_blocker._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionNotificationsBlockerToClearLastNotificationsFragment implements NavDirections {
    public final boolean showAppBar;

    public final int actionId;

    public ActionNotificationsBlockerToClearLastNotificationsFragment(boolean showAppBar) {
        this.showAppBar = showAppBar;

        // This id is shared by all instances, so it plays no part in equality.
        this.actionId = R.id.action_notificationsBlockerFragment_to_clearLastNotificationsFragment;
    }

    public ActionNotificationsBlockerToClearLastNotificationsFragment() {
        // Built without an argument, the app bar flag is false.
        this(false);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();

        // The key is the literal text "@string/show_app_bar", not a looked-up resource, and the
        // target screen must read the flag with the same string.
        bundle.putBoolean("@string/show_app_bar", showAppBar);

        return bundle;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public String toString() {
        return "ActionNotificationsBlockerFragmentToClearLastNotificationsFragment(StringShowAppBar=" + showAppBar + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ActionNotificationsBlockerToClearLastNotificationsFragment)) {
            return false;
        }

        ActionNotificationsBlockerToClearLastNotificationsFragment receiver = (ActionNotificationsBlockerToClearLastNotificationsFragment) o;

        // For example, two instances both built with true compare equal and share a hash.
        return showAppBar == receiver.showAppBar;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(showAppBar);
    }
}
