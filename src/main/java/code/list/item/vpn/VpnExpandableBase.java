/*
 * Common base for VPN list items that wraps a VpnItemMarker value and stores the parent link and
 * expanded flag that the expandable adapter reads.
 */
package code.list.item.vpn;

import code.list.adapter._base.ExpandableItemsAdapter;
import code.list.item._base.BaseListItem;

import java.util.List;

public abstract class VpnExpandableBase<T extends VpnItemMarker> extends BaseListItem<T, Object> implements VpnExpandable {
    public VpnExpandable parent;
    /**
     * Starts true; isExpandable reports this same flag and setExpanded overwrites it.
     */
    public boolean expanded = true;

    @Override
    public List<VpnExpandable> getChildren() {
        // Returns null unless a subclass overrides it.
        return null;
    }

    @Override
    public final VpnExpandable getParent() {
        return parent;
    }

    @Override
    public final void setParent(VpnExpandable expandableItem) {
        parent = (VpnExpandable) expandableItem;
    }

    @Override
    public boolean isExpandable() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public VpnExpandableBase(T t) {
        super(t);
    }
}
