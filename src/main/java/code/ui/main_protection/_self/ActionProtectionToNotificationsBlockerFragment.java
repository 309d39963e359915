/*
 * Describes one navigation step, from the protection screen to the notifications blocker screen,
 * as a NavDirections value that a navigation controller can run. getActionId returns the fixed
 * action resource id, and getArguments packs the single app bar flag into a fresh Bundle. Equality
 * and hashing look only at that flag.
 */
package code.ui.main_protection._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionProtectionToNotificationsBlockerFragment implements NavDirections {
    public final boolean showAppBar;

    public final int actionId;

    public ActionProtectionToNotificationsBlockerFragment(boolean showAppBar) {
        this.showAppBar = showAppBar;

        // The id is the same for every instance, which is why equals and hashCode can ignore it.
        this.actionId = R.id.action_protectionFragment_to_notificationsBlockerFragment;
    }

    public ActionProtectionToNotificationsBlockerFragment() {
        // Without an argument, the flag defaults to false.
        this(false);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();

        // The key is the literal text "@string/show_app_bar" and not a resolved string resource,
        // so the destination must read the flag under exactly this text.
        bundle.putBoolean("@string/show_app_bar", showAppBar);

        return bundle;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public String toString() {
        return "ActionProtectionFragmentToNotificationsBlockerFragment(StringShowAppBar=" + showAppBar + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ActionProtectionToNotificationsBlockerFragment)) {
            return false;
        }

        ActionProtectionToNotificationsBlockerFragment receiver = (ActionProtectionToNotificationsBlockerFragment) o;

        // Two instances with the same flag are equal, for example two built with new
        // ActionProtectionToNotificationsBlockerFragment(true).
        return showAppBar == receiver.showAppBar;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(showAppBar);
    }
}
