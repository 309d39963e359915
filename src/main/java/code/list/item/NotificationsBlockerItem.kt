/*
 * Represents one notification blocker entry in a list, drawn by a NotificationsBlockerItemView
 * inflated with the NotificationsBlockerItemInflater object. It counts as the same item and as the
 * same content whenever the other entry is of this class and carries an equal model.
 */
package code.list.item

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.NotificationItemModel
import code.list.holder.BindingHolder
import code.list.item._base.DiffItem
import code.list.view.notifications_blocker.NotificationsBlockerItemInflater
import code.list.view.notifications_blocker.NotificationsBlockerItemView

class NotificationsBlockerItem(
    model: NotificationItemModel) : ObjectListItem<NotificationItemModel>(model) {

    override fun getViewType(): Int = R.layout.view_notifications_blocker_item

    /**
     * Because isSameItem also compares models, a changed model makes the entry a different item
     * rather than the same item with new content.
     */
    override fun isContentSame(other: DiffItem): Boolean {
        if (equals(other)) return true
        if(other !is NotificationsBlockerItem) return false
        return model == other.model
    }

    override fun isSameItem(other: Any): Boolean {
        if (equals(other)) return true
        if(other !is NotificationsBlockerItem) return false
        return model == other.model
    }

    override fun createHolder(context: Context): BindingHolder {
        val v = NotificationsBlockerItemView(context, null, 0)
        // The inflater is passed as the object itself, not through an instance field.
        v.inflateBinding(NotificationsBlockerItemInflater, null)
        return v
    }


}
