/*
 * Shows an InteractivePath as a horizontal RecyclerView of path segments separated by a divider
 * drawable, and forwards taps on segments to an outside listener. init inflates the binding.
 * initContent creates the adapter over an empty list and attaches it to the recycler. Setting
 * model then replaces the adapter's items with one InteractivePathItem2 per path item. Clicks come
 * back through onItemClick, which reports ACTION_RATED_APP to the listener as ACTION_CLICK_ITEM.
 */
package code.ui.widget.file_manager

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.InteractivePath
import code.databinding.RecyclerViewsBinding
import code.list.adapter.ListenerItemsAdapter
import code.list.adapter._base.ListAdapterBase.ItemClickListener
import code.list.item.InteractivePathItem2
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.utils.ListenerAware.OnItemActionListener
import code.list.view.TextItemView
import code.list.view.divider.VerticalDividerDecoration
import code.ui.widget.BindingLinearLayout
import code.utils.tools.Tools

class InteractivePathView(
    ctx: Context,
    attrs: AttributeSet?
) : BindingLinearLayout<RecyclerViewsBinding>(ctx, attrs, DEFAULT_STYLE), ListenerAware<InteractivePath>, ItemClickListener {



    override var listener: OnItemActionListener? = null

    override var model: InteractivePath? = null
    set(value) {
        field = value
        // Assigning null keeps the current items. A model set while adapter is still null is
        // stored but not shown, because the safe call skips the replacement.
        if (value != null) {
            adapter?.replaceItems(value.pathItems.map { InteractivePathItem2(it) })
        }
    }


    var adapter: ListenerItemsAdapter.HolderItemsAdapter<TextItemView, InteractivePathItem2>? = null



    init {
        inflateBinding(InteractivePathBindingInflater.FACTORY, null)
    }

    override fun onItemClick(action: ListAction, item: Any?, position: Int) {
        // Null items are ignored, so the listener never receives a null item.
        if (item == null) {
            return
        }

        when (action) {
            // Only this action is forwarded, under a different action name; every other action is
            // just logged.
            ListAction.ACTION_RATED_APP -> {
                listener?.onItemAction(ListAction.ACTION_CLICK_ITEM, item)
            }
            else -> {
                Tools.Static.log(TAG, "Unhandled action: $action")
            }
        }

    }

    override fun initContent() {
        // In the layout editor preview the adapter is never created, so model assignments show
        // nothing.
        if (isInEditMode) {
            return
        } else {
            val con = layout
            val items = arrayListOf<InteractivePathItem2>()
            // Setting adapter
            adapter = ListenerItemsAdapter.HolderItemsAdapter(items,  this)
            con.recyclerView.run {
                layoutManager = LinearLayoutManager(this@InteractivePathView.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@InteractivePathView.adapter
                val pathDivider = ContextCompat.getDrawable(this@InteractivePathView.context, R.drawable.ic_path_divider)
                // Throws if the divider drawable cannot be loaded.
                addItemDecoration(VerticalDividerDecoration(pathDivider!!))
            }
        }

    }

    companion object {
        /**
         * Passed to the base class as the default style; 0 means no style attribute.
         */
        const val DEFAULT_STYLE: Int = 0
    }
}
