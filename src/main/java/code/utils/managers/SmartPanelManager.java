/*
 * Switches the smart-panel notification on and off, and re-posts it to match a stored setting.
 * Enabling writes SMART_PANEL_ENABLE and posts the panel only when it is not already shown, while
 * disabling only removes it. Refresh follows AppSettings.isSmartPanelEnabled(), and
 * enableIfPermitted gates enabling on an auto-enable setting and the notification permission. The
 * static methods share no state beyond stored settings and NotificationHelper.
 */
package code.utils.managers;

import code.utils.AppSettings;
import code.utils.AppState;
import code.utils.interfaces.TaggedMarker;
import code.utils.notifications.NotificationHelper;
import code.utils.notifications.NotificationType;

import com.google.android.gms.internal.measurement.W1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartPanelManager implements TaggedMarker {

    /**
     * Holds the tag; the panel operations below are static and need no instance.
     */
    public static final SmartPanelManager INSTANCE = new SmartPanelManager();

    @Override
    public final String getTAG() {
        return W1.r(this);
    }

    /**
     * Stores true first, then posts the notification only when the SMART_PANEL type reports it is
     * not yet enabled, so an already shown panel is not posted twice.
     */
    public static void enable() {
        AppSettings.SettingKey.SMART_PANEL_ENABLE.setValue(Boolean.TRUE);
        NotificationType type = NotificationType.SMART_PANEL;
        if (!type.isEnabled()) NotificationHelper.INSTANCE.showNotification(type, NotificationHelper.INSTANCE.getNotificationId(type));
    }

    public static void disable() {
        NotificationType type = NotificationType.SMART_PANEL;
        // Acts only while the panel is shown, and removes it; the stored SMART_PANEL_ENABLE value
        // is left as it is.
        if (type.isEnabled()) NotificationHelper.INSTANCE.hideNotification(NotificationHelper.INSTANCE.getNotificationId(type));
    }

    /** Posts the panel again while it is switched on (so it follows the app's language), else removes it. */
    public static void refresh() {
        refresh(null);
    }

    /**
     * Decides by the stored setting rather than by whether the panel is shown, so it may post over
     * an existing panel. The callback runs after either branch.
     */
    public static void refresh(Function0<Unit> onRefreshed) {
        NotificationType type = NotificationType.SMART_PANEL;
        if (AppSettings.isSmartPanelEnabled()) {
            NotificationHelper.INSTANCE.showNotification(type, NotificationHelper.INSTANCE.getNotificationId(type));
        } else {
            NotificationHelper.INSTANCE.hideNotification(NotificationHelper.INSTANCE.getNotificationId(type));
        }
        if (onRefreshed != null) onRefreshed.invoke();
    }

    public static boolean enableIfPermitted(Function0<Unit> onEnabled) {
        // An unset auto-enable setting counts as true, so false comes back, without running
        // onEnabled, only for an explicit false or a missing notification permission.
        if (AppSettings.SettingKey.CAN_ENABLE_AUTOMATICALLY_SMART_PANEL.getBoolean(true)
                && com.belreren.permissions_manager.PermissionType.SHOW_NOTIFICATIONS.isGranted(AppState.AppProvider.INSTANCE.getApp(), null)) {
            NotificationType type = NotificationType.SMART_PANEL;
            // If the panel is already shown, enable is skipped and SMART_PANEL_ENABLE is not
            // rewritten, yet onEnabled still runs and true is returned.
            if (!type.isEnabled()) enable();

            if (onEnabled != null) onEnabled.invoke();
            return true;
        } else {
            return false;
        }
    }
}
