/*
 * List item reporting the ignored-app notification layout as its view type and building a
 * NotificationsIgnoredAppView holder initialized with NotificationIgnoredAppItemInflater.INFLATER.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.view.notifications_blocker.NotificationIgnoredAppItemInflater;
import code.list.view.notifications_blocker.NotificationsIgnoredAppView;

public final class IgnoredAppNotificationItem extends AbstractListItem {

    @Override
    public final int getViewType() {
        return R.layout.view_notifications_ignored_app_item;
    }

    @Override
    public final BindingHolder createHolder(Context context) {
        NotificationsIgnoredAppView notificationsIgnoredAppView
                = new NotificationsIgnoredAppView(context, null, 0);

        // initView runs before the holder is returned, so callers always receive a view already
        // set up with the inflater.
        notificationsIgnoredAppView.initView(NotificationIgnoredAppItemInflater.INFLATER, null);

        return notificationsIgnoredAppView;
    }

    public IgnoredAppNotificationItem(Object obj) {
        super(obj);
    }
}
