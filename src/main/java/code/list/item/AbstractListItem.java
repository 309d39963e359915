package code.list.item;

import code.list.holder.BindingViewHolder;
import code.list.item._base.BaseListItem;
import code.list.item._base.ItemTypeFactory;

/**
 * BaseListItem with an Object holder type, as the other list items use it.
 */
public abstract class AbstractListItem<T> extends BaseListItem<T, Object> implements ItemTypeFactory<BindingViewHolder<Object>> {
    public AbstractListItem(T obj) {
        super(obj);
    }
}
