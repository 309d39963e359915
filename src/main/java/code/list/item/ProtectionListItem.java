/*
 * Base for protection list items; only the Object constructor is usable, casting its argument
 * unchecked to T.
 */
package code.list.item;

import code.list.item._base.BaseListItem;

public abstract class ProtectionListItem<T> extends BaseListItem<T, Object> implements ListItemMarker {

    public ProtectionListItem() {
        super(null);
        // Always throws.
        throw null;
    }

    public ProtectionListItem(Object obj) {
        super((T) obj);
    }
}
