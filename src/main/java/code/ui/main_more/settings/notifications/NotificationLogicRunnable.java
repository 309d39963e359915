/*
 * Wraps the static notification-show logic call in a Runnable, so it can be passed to any API that
 * accepts one.
 */
package code.ui.main_more.settings.notifications;

import code.jobs.receivers.NotificationShowLogicReceiver;

public final class NotificationLogicRunnable implements Runnable {
    @Override
    public final void run() {
        NotificationShowLogicReceiver.Companion.runNotificationShowLogic();
    }
}
