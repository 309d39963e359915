/*
 * Item type that exposes a LockAppWrapper through getLockAppItem, on top of ItemTypeFactory.
 */
package code.list.item;

import code.list.holder.BindingViewHolder;
import code.list.item._base.ItemTypeFactory;

public interface LockAppListItemContract extends ItemTypeFactory<BindingViewHolder<Object>> {
    abstract LockAppWrapper getLockAppItem();
}
