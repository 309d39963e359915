/*
 * Names ItemTypeFactory over Object binding holders as one interface without new members.
 */
package code.list.item;

import code.list.holder.BindingViewHolder;
import code.list.item._base.ItemTypeFactory;

public interface ListItemMarker extends ItemTypeFactory<BindingViewHolder<Object>> {
}
