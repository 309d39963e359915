/*
 * Shows the header of one VPN server block. It binds the block name, a get-VIP link and a sort
 * control, based on the block type and whether the account's VPN is active. It also keeps the
 * level, expanded flag and expand-toggle callback that ExpandableHolder exposes; this class only
 * stores them. The click listeners are attached again on every bind.
 */
package code.list.view.vpn

import android.content.Context
import android.util.AttributeSet
import android.view.View
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ServerVPNBlock
import code.data.ServerVPNType
import code.data.SortVpnServersType
import code.databinding.ViewItemVpnServerBlockBinding
import code.list.holder.BindingHolder
import code.list.holder.ExpandableHolder
import code.list.utils.ListenerAware
import code.list.view.ItemClickListener
import code.list.view._base.ModelBoundView
import code.network.Account
import code.utils.FileSizeHelper
import code.utils.extensions.setGone
class VpnServerBlockItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : ModelBoundView<ServerVPNBlock, ViewItemVpnServerBlockBinding>(context, attrs, defStyleAttr),
        ListenerAware<ServerVPNBlock>,
        BindingHolder,
        ExpandableHolder {

    override var listener: ListenerAware.OnItemActionListener? = null

    /**
     * This is the backing field for level, which starts at ZERO_LEVEL's value.
     */
    private var currentLevel: Int = 0

    override var expanded: Boolean = false

    private var onExpandedChangeClick: (() -> Unit)? = null

    override var level: Int
        get() = currentLevel
        set(level) {
            currentLevel = level
        }

    override var onChangeExpandedClickListener: (() -> Unit)?
        get() = onExpandedChangeClick
        set(onChangeExpandedClick) {
            onExpandedChangeClick = onChangeExpandedClick
        }

    override fun initContent() {
        // With a null model the bind does nothing, and the views keep their previous state.
        model?.let {
            layout.tvVPNServerBlockName.text = it.name

            // Example: a non-VIP user on a VIP_VPN block sees tvGetVip and no sort control. A VIP
            // user on an ALL block sees the sort control, unless sort is null, in which case it is
            // hidden below.
            val isVip = Account.Companion.isVpnActive()
            layout.tvGetVip.visibility =
                if (!isVip && it.type == ServerVPNType.Type.VIP_VPN) View.VISIBLE else View.GONE
            layout.sortByView.visibility =
                if (isVip && it.type == ServerVPNType.Type.ALL) View.VISIBLE else View.GONE

            it.sort?.let { sort ->
                layout.sortByView.apply {
                    asc = sort.isAsc
                    title = FileSizeHelper.getString2(
                            when (sort.type) {
                                SortVpnServersType.NAME -> R.string.sort_by_name
                                SortVpnServersType.PING -> R.string.sort_by_ping
                            }
                    )
                    // The spinner shows only while sorting by ping and a ping is running; sorting
                    // by name never shows it.
                    pending = sort.isByPing && it.isPingInProgress
                }
            } ?: layout.sortByView.setGone()

            // Kind 0 makes the dispatcher send ACTION_CLICK_GET_VIP with this block as the model.
            layout.tvGetVip.setOnClickListener(ViewClickDispatcher(0, this))
            layout.sortByView.setOnClickListener(ItemClickListener(2, this))
            layout.tvVPNServerBlockName.setOnClickListener(VpnClickListener())
        }
    }

    companion object {
        const val ZERO_LEVEL: Int = 0
    }
}
