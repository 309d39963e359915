/*
 * Shows a group of confidentiality threats as a label plus a nested RecyclerView. Assigning model
 * toggles the safe label and replaces the adapter's items with one wrapped RTPThreatItem per
 * entry. Clicks from the nested rows arrive through onItemClick and are forwarded unchanged to
 * this view's own listener.
 */
package code.list.view.real_time_protection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import code.data.RtpConfidentialityThreat
import code.databinding.ViewItemRtpConfidentialBinding
import code.list.adapter.ListenerItemsAdapter
import code.list.adapter._base.ListAdapterBase
import code.list.item.ParentableItem
import code.list.item.RTPThreatItem
import code.list.item.RtpThreatItem2
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.ui.widget.BindingRelativeLayout
import code.utils.tools.Tools

class RtpConfidentialItemView
@JvmOverloads
public constructor(ctx: Context, attributeSet: AttributeSet?)
    : BindingRelativeLayout<ViewItemRtpConfidentialBinding>(ctx, attributeSet, 0), ListenerAware<RtpConfidentialityThreat>,
    ListAdapterBase.ItemClickListener {

    override var listener: ListenerAware.OnItemActionListener? = null

    // Stays null until initContent creates it; if model is assigned before then, the setter's safe
    // call skips the item update.
    var adapter: ListenerItemsAdapter.HolderItemsAdapter<Any, ParentableItem>? = null
    override var model: RtpConfidentialityThreat? = null
        set(value) {
            field = value
            if (value == null) return
            try {
                with(layout) {
                    if (value.isSafe) {
                        tvLabelSafe.visibility = View.VISIBLE
                        tvLabelSafe.text = value.titleText
                    }else tvLabelSafe.visibility = View.GONE

                    // Each child item is built with the group's isSafe flag, so it matches the
                    // label state chosen above.
                    val list = value.list.mapTo(mutableListOf()) { RtpThreatItem2(RTPThreatItem(it, value.isSafe, false)) }

                    adapter?.replaceItems(list)
                }
            } catch (e: Throwable) {
                Tools.logE(TAG, "!!ERROR RtpConfidentialItemView", e)
            }
        }

    override fun initContent() {
         // Passes this view as the adapter's click listener, which is how child clicks reach
         // onItemClick.
         adapter = ListenerItemsAdapter.HolderItemsAdapter(ArrayList(), this)
        with(layout.listView){
            layoutManager = LinearLayoutManager(context)
            adapter = this@RtpConfidentialItemView.adapter
        }
    }

    override fun onItemClick(
        action: ListAction,
        item: Any?,
        index: Int
    ) {
        listener?.onItemAction(action, item)
    }

    init {
        inflateBinding(RtpConfidentialItemInflater.inflater, null)
    }

}
