/*
 * Holds a row view built from a binding and forwards that row's item actions, with the row's
 * position, to an adapter click listener.
 */
package code.list.holder

import androidx.viewbinding.ViewBinding
import code.list.adapter._base.ListAdapterBase
import code.list.holder._base.HolderBase
import code.list.utils.ListAction
import code.list.utils.ListenerAware

class ViewHolder<V: BindingHolder>(binding: ViewBinding): HolderBase(binding.root),
    ListenerAware.OnItemActionListener {

    var listener: ListAdapterBase.ItemClickListener? = null

    val view = binding.root as V

    /**
     * Registers this holder only when the root view implements ListenerAware; otherwise
     * onItemAction is never called from the view.
     */
    init {
        (view as? ListenerAware<*>)?.listener = this
    }

    override fun onItemAction(action: ListAction, o: Any?) {
        listener?.onItemClick(action, o, bindingAdapterPosition)
    }
}
