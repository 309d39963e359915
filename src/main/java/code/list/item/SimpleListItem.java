/*
 * BaseListItem with Object holder type; casts the Object model unchecked to T.
 */
package code.list.item;

import code.list.item._base.BaseListItem;

public abstract class SimpleListItem<T> extends BaseListItem<T, Object> {
    public SimpleListItem(Object obj) {
        super((T) obj);
    }
}
