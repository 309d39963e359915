/*
 * ExpandableItem over Object binding holders whose parent and child type is ParentableItem itself.
 */
package code.list.item;

import code.list.adapter._base.ExpandableItemsAdapter;
import code.list.holder.BindingViewHolder;

public interface ParentableItem extends
        ExpandableItemsAdapter.ExpandableItem<BindingViewHolder<Object>, ParentableItem> {
}
