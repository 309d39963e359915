/*
 * View that the notifications blocker presenter uses to set the blocking switch and close the
 * screen.
 */
package code.ui.main_protection.notifications_blocker._self;

import code.ui._base.ActivityHost;

public interface NotificationsBlockerView extends ActivityHost {
    void setBlockingEnabled(boolean enabled);

    void close();
}
