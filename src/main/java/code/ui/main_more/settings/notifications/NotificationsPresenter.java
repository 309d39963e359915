package code.ui.main_more.settings.notifications;

import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;
import code.utils.notifications.NotificationType;

/**
 * Notifications settings presenter; the view type is left as Object.
 */
public interface NotificationsPresenter extends BaseScreen<Object> {
    boolean isAllowNotifications();

    void setAllowNotifications(boolean enabled);

    /**
     * Enables or disables one notification type independently of the global switch.
     */
    void setChannelEnabled(NotificationType type, boolean enabled);

    boolean onPermissionResult(DialogType dialog, int actionCode);

    boolean isChannelEnabled(NotificationType type);
}
