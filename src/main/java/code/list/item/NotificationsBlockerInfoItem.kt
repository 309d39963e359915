/*
 * Wraps a notifications blocker info model as a list item drawn by an info view, with its view
 * type taken from the info item layout.
 */
package code.list.item

import android.content.Context
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.NotificationsBlockerInfoModel
import code.list.holder.BindingHolder
import code.list.item._base.DiffItem
import code.list.view.notifications_blocker.NotificationsBlockerInfoView

/**
 * The constructor accepts Any and casts it, so passing anything other than a
 * NotificationsBlockerInfoModel throws ClassCastException during construction.
 */
class NotificationsBlockerInfoItem(item: Any) : ObjectListItem<NotificationsBlockerInfoModel>(item as NotificationsBlockerInfoModel) {

    override fun getViewType(): Int = R.layout.view_info_item

    /**
     * Equal objects match at once; otherwise both must be info items with equal models.
     */
    override fun isContentSame(other: DiffItem): Boolean {
        if (equals(other)) return true
        if(other !is NotificationsBlockerInfoItem) return false
        return model == other.model
    }

    override fun isSameItem(other: Any): Boolean {
        if (equals(other)) return true
        if(other !is NotificationsBlockerInfoItem) return false
        return model == other.model
    }

    /**
     * The view is returned as built, without an inflateBinding call.
     */
    override fun createHolder(context: Context): BindingHolder {
        return NotificationsBlockerInfoView(context, null, 0)
    }
}
