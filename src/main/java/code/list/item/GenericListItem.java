/*
 * BaseListItem with InfoListItem holders whose constructor casts its Object argument unchecked to
 * T.
 */
package code.list.item;

import code.list.item._base.BaseListItem;

public abstract class GenericListItem<T> extends BaseListItem<T, InfoListItem> implements ExtendedListItem {
    public GenericListItem(Object obj) {
        super((T) obj);
    }
}
