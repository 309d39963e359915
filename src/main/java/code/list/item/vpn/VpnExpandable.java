/*
 * Joins expandable-item behaviour to DiffItem diffing, with holders fixed to binding holders and
 * children to VpnExpandable.
 */
package code.list.item.vpn;

import code.list.adapter._base.ExpandableItemsAdapter;
import code.list.holder.BindingViewHolder;
import code.list.item._base.DiffItem;

public interface VpnExpandable extends ExpandableItemsAdapter.ExpandableItem<BindingViewHolder<Object>, VpnExpandable>, DiffItem {
}
