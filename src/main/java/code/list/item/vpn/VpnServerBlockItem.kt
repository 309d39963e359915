/*
 * Wraps a VpnItemMarker as a list item whose children are the items list assigned from outside.
 * Both diff checks compare only the model, so two blocks with equal markers but different children
 * count as the same content.
 */
package code.list.item.vpn

import android.content.Context

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.list.holder.BindingHolder
import code.list.item._base.DiffItem
import code.list.view.vpn.VpnServerBlockBindingInflater
import code.list.view.vpn.VpnServerBlockItemView

class VpnServerBlockItem(model: VpnItemMarker) : VpnExpandableBase<VpnItemMarker>(model) {

    /**
     * Must be assigned before getChildren is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: List<VpnExpandable>

    override fun getChildren(): List<VpnExpandable> = items

    override fun getViewType(): Int = R.layout.view_item_vpn_server_block

    override fun isContentSame(other: DiffItem): Boolean {
        if (this == other)
            return true

        if (other !is VpnServerBlockItem)
            return false

        return (model == other.model)
    }

    override fun isSameItem(other: Any): Boolean {
        if (this == other)
            return true

        if (other !is VpnServerBlockItem)
            return false

        return (model == other.model)
    }

    override fun createHolder(context: Context): BindingHolder =
        VpnServerBlockItemView(context, null, 0).apply { initView(VpnServerBlockBindingInflater, null) }
}
