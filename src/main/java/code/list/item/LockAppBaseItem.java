/*
 * Base for lock-app list items; casts the Object model unchecked to T.
 */
package code.list.item;

import code.list.item._base.BaseListItem;

public abstract class LockAppBaseItem<T> extends BaseListItem<T, Object> implements LockAppListItemContract {
    public LockAppBaseItem(Object obj) {
        super((T) obj);
    }
}
