/*
 * Declares the notification settings operations: a global allow switch, per-type enable switches
 * and channel checks keyed by NotificationType, and handling of a permission dialog result.
 */
package code.ui.main_more.settings.notifications;

import code.ui._base.ActivityHost;
import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;
import code.utils.notifications.NotificationType;

/**
 * Notifications settings presenter; its view is the settings screen.
 */
public interface NotificationsPresenter extends BaseScreen<ActivityHost> {
    boolean isAllowNotifications();

    void setAllowNotifications(boolean enabled);

    void setNotificationEnabled(NotificationType type, boolean enabled);

    boolean onPermissionResult(DialogType dialog, int actionCode);

    boolean isChannelEnabled(NotificationType type);
}
