package code.data;

import code.list.item.SelectableMarker;

/**
 * Adds a read-write selected flag to the selectable marker.
 */
public interface ISelectableOptimizationItemModel extends SelectableMarker {
    boolean getSelected();

    void setSelected(boolean selected);
}
