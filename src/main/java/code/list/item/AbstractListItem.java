package code.list.item;

import code.list.item._base.BaseListItem;
import code.list.item._base.ItemTypeFactory;

/**
 * Raw BaseListItem and ItemTypeFactory, so model and holder types go unchecked.
 */
public abstract class AbstractListItem extends BaseListItem implements ItemTypeFactory {
    public AbstractListItem(Object obj) {
        super(obj);
    }
}
