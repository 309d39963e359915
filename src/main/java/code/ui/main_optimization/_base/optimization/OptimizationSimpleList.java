/*
 * Holds an optimization list with an optional header and flattens it into display rows, but only
 * when there are items. setHeader reuses an existing header item and copies text and selection
 * state into it.
 */
package code.ui.main_optimization._base.optimization;

import code.data.OptimizationHeader;
import code.list.item.OptimizationHeaderItem;

import code.list.item.SelectableItem;

import java.util.ArrayList;

public final class OptimizationSimpleList extends OptimizationItemList {
    public OptimizationHeaderItem header;

    /**
     * Once a header exists, item must be non-null because its model is read. The first call stores
     * item as the header, and later calls keep that same instance.
     */
    public final void setHeader(OptimizationHeaderItem item) {
        OptimizationHeader model;
        if (header != null) {
            model = (OptimizationHeader) header.model;
            if (model != null) {
                model.setText(item.model.getText());
            }

            if (header != null) {
                model = (OptimizationHeader) header.model;
            } else {
                model = null;
            }

            if (model != null) {
                model.setSelectionState(item.model.getSelectionState());
            }
        } else {
            header = item;
        }
    }

    @Override
    public final ArrayList<SelectableItem> getVisibleItems() {
        // Empty items give an empty list with no info panel, unlike the expandable list. Two items
        // a and b with a header give [info panel, header, a, b, dummy].
        ArrayList visibleItems = new ArrayList();
        if (!items.isEmpty()) {
            visibleItems.add(infoPanelItem);
            if (header != null) {
                visibleItems.add(header);
            }

            visibleItems.addAll(items);
            visibleItems.add(dummyItem);
        }

        return visibleItems;
    }
}
