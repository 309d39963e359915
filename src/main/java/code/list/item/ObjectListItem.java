/*
 * Base list item with Object holder type that also implements DiffItem; its constructor casts the
 * Object argument unchecked to T.
 */
package code.list.item;

import code.list.holder.BindingViewHolder;
import code.list.item._base.BaseListItem;
import code.list.item._base.DiffItem;
import code.list.item._base.ItemTypeFactory;

public abstract class ObjectListItem<T> extends BaseListItem<T, Object> implements ItemTypeFactory<BindingViewHolder<Object>>,
        DiffItem {
    public ObjectListItem(Object obj) {
        super((T) obj);
    }
}
