/*
 * A list row for a group of notification history entries. The group model drives both diff checks,
 * the group layout id serves as the view type, and createHolder builds the matching view with its
 * binding inflated.
 */
package code.list.item

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.NotificationHistoryGroupModel
import code.list.holder.BindingHolder
import code.list.item._base.DiffItem
import code.list.view.notifications_blocker.NotificationsBlockerHistoryGroupItemBindingInflater
import code.list.view.notifications_blocker.NotificationsBlockerHistoryGroupItemView

class NotificationsBlockerHistoryGroupItem(model: NotificationHistoryGroupModel) :
    ObjectListItem<NotificationHistoryGroupModel>(model) {
    override fun getViewType(): Int {
        return R.layout.view_notifications_blocker_history_group_item
    }

    override fun isContentSame(otherItem: DiffItem): Boolean {
        if (equals(otherItem)) return true
        if (otherItem !is NotificationsBlockerHistoryGroupItem) return false
        // Content and identity both reduce to model equality. Any change in the group model
        // therefore makes the list diff treat it as a different item rather than an updated one.
        return model == otherItem.model
    }

    override fun isSameItem(other: Any): Boolean {
        if (equals(other)) return true
        if (other !is NotificationsBlockerHistoryGroupItem) return false
        return model == other.model
    }

    override fun createHolder(context: Context): BindingHolder {
        return NotificationsBlockerHistoryGroupItemView(
            context,
            null,
            0
        )
            .apply {
                inflateBinding(
                    NotificationsBlockerHistoryGroupItemBindingInflater.INFLATOR,
                    null
                )
            }
    }
}
