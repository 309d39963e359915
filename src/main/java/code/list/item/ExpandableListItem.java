/*
 * Base expandable list item that keeps a mutable expanded flag and parent link behind the
 * ParentableItem accessors; subclasses supply children, layout and holder.
 */
package code.list.item;

import code.list.adapter._base.ExpandableItemsAdapter;
import code.list.item._base.BaseListItem;

public abstract class ExpandableListItem<T> extends BaseListItem<T, Object> implements ParentableItem {

    public boolean expanded;
    public ParentableItem parent;

    @Override
    public final boolean isExpandable() {
        return this.expanded;
    }

    @Override
    public final ParentableItem getParent() {
        return this.parent;
    }

    @Override
    public final void setParent(ParentableItem parent) {
        this.parent = (ParentableItem) parent;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ExpandableListItem(Object obj) {
        // The cast to T is unchecked, so a wrong model type fails only where the model is later
        // used.
        super((T) obj);
    }
}
