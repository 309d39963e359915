/*
 * List item that uses the shared info-item layout id as its view type and returns a new
 * NotificationsIgnoredAppsInfoView as holder, with no initView step.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.view.notifications_blocker.NotificationsIgnoredAppsInfoView;

public final class NotificationsBlockerInfoItem2 extends AbstractListItem {

    @Override
    public final int getViewType() {
        return R.layout.view_info_item;
    }

    @Override
    public final BindingHolder createHolder(Context context) {
        return new NotificationsIgnoredAppsInfoView(context, null, 0);
    }

    public NotificationsBlockerInfoItem2(Object obj) {
        super(obj);
    }
}
