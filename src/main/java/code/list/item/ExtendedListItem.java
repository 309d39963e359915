/*
 * Combines ItemTypeFactory over InfoListItem holders with DiffItem; it adds no members.
 */
package code.list.item;

import code.list.holder.BindingViewHolder;
import code.list.item._base.DiffItem;
import code.list.item._base.ItemTypeFactory;

public interface ExtendedListItem extends
        ItemTypeFactory<BindingViewHolder<InfoListItem>>,
        DiffItem {
}
