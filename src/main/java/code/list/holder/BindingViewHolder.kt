/*
 * Wraps a binding's root view as a RecyclerView row and relays its actions. The row view reports
 * an action to this holder, which adds the row position and forwards it to the adapter's listener.
 */
package code.list.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import code.list.adapter._base.ListAdapterBase
import code.list.utils.ListAction
import code.list.utils.ListenerAware

/**
 * Holder for a list row whose view is the root of its binding. Actions the row view reports go
 * to the adapter's listener together with the row's current position.
 */
open class BindingViewHolder<V>(val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root), ListenerAware.OnItemActionListener {

    /**
     * The cast is unchecked, so a V that does not match the root's type fails only where the value
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    val view: V
        get() = binding.root as V

    var listener: ListAdapterBase.ItemClickListener? = null
        set(value) {
            // The value is stored first. The holder then registers itself on a ListenerAware root
            // only while a listener exists, so setting null also detaches it; roots of other types
            // are left alone.
            field = value
            (binding.root as? ListenerAware<*>)?.listener = if (value == null) null else this
        }

    override fun onItemAction(action: ListAction, obj: Any?) {
        // The position is read at click time, so it reflects moves made after binding; while the
        // row is being removed it is RecyclerView.NO_POSITION (-1).
        listener?.onItemClick(action, obj, bindingAdapterPosition)
    }
}
