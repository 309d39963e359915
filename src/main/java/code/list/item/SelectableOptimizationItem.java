/*
 * SelectableItem that also exposes its ISelectableOptimizationItemModel through
 * getSelectableModel.
 */
package code.list.item;

import code.data.ISelectableOptimizationItemModel;

public interface SelectableOptimizationItem extends SelectableItem {

    public abstract ISelectableOptimizationItemModel getSelectableModel();
}
