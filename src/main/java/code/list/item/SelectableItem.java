package code.list.item;

import code.list.adapter._base.ExpandableItemsAdapter;
import code.list.holder.BindingViewHolder;
import code.list.item._base.DiffItem;

/**
 * ExpandableItem over Object binding holders, self-typed for parent and children, that is also a
 * DiffItem.
 */
public interface SelectableItem extends
        ExpandableItemsAdapter.ExpandableItem<BindingViewHolder<Object>, SelectableItem>,
        DiffItem {
}
