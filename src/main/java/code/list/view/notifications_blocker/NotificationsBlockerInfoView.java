/*
 * Info panel row for a NotificationsBlockerInfoModel; InfoPanelItemView does all binding, and this
 * class only fixes the model type and marks the view as a BindingHolder.
 */
package code.list.view.notifications_blocker;

import android.content.Context;
import android.util.AttributeSet;

import code.data.NotificationsBlockerInfoModel;
import code.list.holder.BindingHolder;
import code.list.view._base.InfoPanelItemView;

public final class NotificationsBlockerInfoView extends InfoPanelItemView<NotificationsBlockerInfoModel> implements BindingHolder {
    public NotificationsBlockerInfoView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
