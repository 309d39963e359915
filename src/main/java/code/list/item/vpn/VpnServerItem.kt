/*
 * Wraps a ServerVPN as a list item with its own expansion flag and a ServerItemView holder.
 */
package code.list.item.vpn

import android.content.Context

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.ServerVPN
import code.list.holder.BindingHolder
import code.list.item._base.DiffItem
import code.list.view.vpn.ServerItemInflater
import code.list.view.vpn.ServerItemView

class VpnServerItem(model: ServerVPN) : VpnExpandableBase<ServerVPN>(model) {

    /**
     * False until setExpanded(true) is called, so isExpandable starts out false.
     */
    private var expanded3: Boolean = false

    override fun isExpandable(): Boolean = expanded3

    override fun getViewType(): Int = R.layout.view_item_choose_vpn_server

    /**
     * Content counts as unchanged when the server ids match, even if other fields of the model
     * differ; isSameItem below instead needs the whole models to be equal.
     */
    override fun isContentSame(other: DiffItem): Boolean {
        if (this == other)
            return true

        if (other !is VpnServerItem)
            return false

        return (model.id == other.model.id)
    }

    override fun isSameItem(other: Any): Boolean {
        if (this == other)
            return true

        if (other !is VpnServerItem)
            return false

        return (model == other.model)
    }

    override fun createHolder(context: Context): BindingHolder =
        ServerItemView(context, null, 0).apply { initView(ServerItemInflater.inflater, null) }

    override fun setExpanded(value: Boolean) {
        expanded3 = value
    }
}
