/*
 * Adds a click listener to the shared item adapter. The listener given at construction is handed
 * out through ListenerProvider, so items and holders that receive this adapter during creation and
 * binding can reach it. HolderItemsAdapter fixes the view holder type to BindingViewHolder of V.
 */
package code.list.adapter

import androidx.recyclerview.widget.RecyclerView
import code.list.adapter._base.BaseItemsAdapter
import code.list.adapter._base.ListAdapterBase.ItemClickListener
import code.list.adapter._base.ListAdapterBase.ListenerProvider
import code.list.holder.BindingHolder
import code.list.holder.BindingViewHolder
import code.list.item._base.ItemTypeFactory

open class ListenerItemsAdapter<VH : RecyclerView.ViewHolder, T : ItemTypeFactory<VH>>(
    list: ArrayList<T>,
    private val listener: ItemClickListener
) : BaseItemsAdapter<VH, T>(list), ListenerProvider {
    override fun getListener(): ItemClickListener = listener

    class HolderItemsAdapter<V, T : ItemTypeFactory<BindingViewHolder<V>>>(
        list: ArrayList<T>,
        listener: ItemClickListener
    ) : ListenerItemsAdapter<BindingViewHolder<V>, T>(list, listener)
}
