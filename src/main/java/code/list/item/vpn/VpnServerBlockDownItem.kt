/*
 * Wraps a ServerVPNBlockDown model as a list item whose expansion flag is set by setExpanded and
 * read back by isExpandable. Both diff checks count two items as equal when they are the same
 * object, or when both are VpnServerBlockDownItem with equal models. Holders are VpnServerView
 * instances built with the block-down inflater.
 */
package code.list.item.vpn

import android.content.Context

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.ServerVPNBlockDown
import code.list.holder.BindingHolder
import code.list.item._base.DiffItem
import code.list.view.vpn.VpnServerBlockDownBindingInflater
import code.list.view.vpn.VpnServerView

class VpnServerBlockDownItem(model: ServerVPNBlockDown) : VpnExpandableBase<ServerVPNBlockDown>(model) {

    /**
     * Starts false, so isExpandable reports false until setExpanded(true) is called.
     */
    private var expanded2: Boolean = false

    override fun isExpandable(): Boolean = expanded2

    override fun getViewType(): Int = R.layout.view_item_vpn_server_block_down

    override fun isContentSame(other: DiffItem): Boolean {
        if (this == other)
            return true

        if (other !is VpnServerBlockDownItem)
            return false

        return (model == other.model)
    }

    override fun isSameItem(other: Any): Boolean {
        if (this == other)
            return true

        if (other !is VpnServerBlockDownItem)
            return false

        return (model == other.model)
    }

    override fun createHolder(context: Context): BindingHolder =
        VpnServerView(context, null, 0).apply { initView(VpnServerBlockDownBindingInflater, null) }

    override fun setExpanded(value: Boolean) {
        expanded2 = value
    }
}
