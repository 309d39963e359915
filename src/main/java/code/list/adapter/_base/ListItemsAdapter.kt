/*
 * Specialises the listener adapter to ExtendedListItem rows bound into BindingViewHolder of
 * InfoListItem; sticky is stored but not read in this class.
 */
package code.list.adapter._base

import code.list.adapter.ListenerItemsAdapter
import code.list.adapter._base.ListAdapterBase.ItemClickListener
import code.list.holder.BindingViewHolder
import code.list.item.ExtendedListItem
import code.list.item.InfoListItem

class ListItemsAdapter(
    list: ArrayList<ExtendedListItem>,
    listener: ItemClickListener,
    val sticky: Boolean
) : ListenerItemsAdapter<BindingViewHolder<InfoListItem>, ExtendedListItem>(list, listener)
