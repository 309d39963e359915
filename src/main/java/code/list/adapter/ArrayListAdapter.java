package code.list.adapter;

import java.util.ArrayList;

import code.list.adapter._base.ListAdapterBase;
import code.list.holder.BindingViewHolder;
import code.list.item._base.ItemTypeFactory;

/**
 * Fixes the holder to BindingViewHolder of Object; all behavior comes from ListenerItemsAdapter.
 */
public final class ArrayListAdapter
        extends ListenerItemsAdapter<BindingViewHolder<Object>, ItemTypeFactory<BindingViewHolder<Object>>> {

    public ArrayListAdapter(ArrayList list, ListAdapterBase.ItemClickListener listener) {
        super(list, listener);
    }
}
