package code.list.adapter;

import java.util.ArrayList;

import code.list.adapter._base.ListAdapterBase;
import code.list.holder.BindingViewHolder;

/**
 * Fixes both adapter type arguments to Object; all behavior comes from ListenerItemsAdapter.
 */
public final class ArrayListAdapter
        extends ListenerItemsAdapter<BindingViewHolder<Object>, Object> {

    public ArrayListAdapter(ArrayList list, ListAdapterBase.ItemClickListener listener) {
        super(list, listener);
    }
}
