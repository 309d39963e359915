/*
 * Wraps a notification history model as a list item drawn by a history view inflated with its
 * binding inflater. Both diff checks accept identical objects first, then require the same item
 * class, then compare the wrapped models with equals, so item identity and content are judged by
 * the same rule.
 */
package code.list.item

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.NotificationHistoryModel
import code.list.holder.BindingHolder
import code.list.item._base.DiffItem
import code.list.view.notifications_blocker.NotificationsBlockerHistoryItemBindingInflater
import code.list.view.notifications_blocker.NotificationsBlockerHistoryItemView

class NotificationsBlockerHistoryItem(
    model: NotificationHistoryModel) : ObjectListItem<NotificationHistoryModel>(model) {

    /**
     * The layout resource id serves as this item's view type.
     */
    override fun getViewType(): Int = R.layout.view_notifications_blocker_history_item

    override fun isContentSame(other: DiffItem): Boolean {
        if (equals(other)) return true
        if(other !is NotificationsBlockerHistoryItem) return false
        return model == other.model
    }

    override fun isSameItem(other: Any): Boolean {
        if (equals(other)) return true
        if(other !is NotificationsBlockerHistoryItem) return false
        return model == other.model
    }

    /**
     * The view is created with no attributes and default style 0, and its binding is inflated
     * before the view is returned as the holder.
     */
    override fun createHolder(context: Context): BindingHolder {
        val v = NotificationsBlockerHistoryItemView(context, null, 0)
        v.inflateBinding(NotificationsBlockerHistoryItemBindingInflater.INFLATOR, null)
        return v
    }
}
