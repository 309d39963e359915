/*
 * Holds an optimization list that, besides the inherited items, has an optional header, a top
 * padding item and a bottom space item, and flattens them into the row order the screen displays.
 * setHeader keeps an existing header item and copies new content into it. The emptiness checks
 * count the bottom item as content, so a list holding only a bottom item is still shown.
 */
package code.ui.main_optimization._base.optimization;

import code.data.OptimizationHeader;
import code.list.item.OptimizationFileItem;
import code.list.item.OptimizationHeaderItem;
import code.list.item.OptimizationPaddingItem;
import code.list.item.OptimizationSpaceItem;

import code.list.item.SelectableItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class OptimizationExpandableList extends OptimizationItemList {
    public OptimizationHeaderItem headerItem;
    public OptimizationPaddingItem topItem;
    public OptimizationSpaceItem bottomItem;

    /**
     * When a header exists and item is non-null, only text and selection state are copied, and the
     * same header instance stays in place. Otherwise headerItem is replaced, so passing null
     * clears the header.
     */
    public final void setHeader(OptimizationHeaderItem item) {
        if (headerItem != null && item != null) {
            OptimizationHeader header;
            if (headerItem != null) {
                header = (OptimizationHeader) headerItem.model;
            } else {
                header = null;
            }

            if (header != null) {
                header.setText(item.model.getText());
            }

            if (headerItem != null) {
                header = (OptimizationHeader) headerItem.model;
            } else {
                header = null;
            }

            if (header != null) {
                header.setSelectionState(item.model.getSelectionState());
            }
        } else {
            headerItem = item;
        }
    }

    @Override
    public final boolean hasItems() {
        // Returns true only when some element is not an OptimizationFileItem. An empty list, or
        // one holding only file items, gives false.
        if (!items.isEmpty() && !items.isEmpty()) {
            Iterator iterator = items.iterator();

            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (iterator.next() instanceof OptimizationFileItem);

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean hasNestedItems() {
        // true when any group yields at least one nested item
        if (allItemsSequence().iterator().hasNext()) {
            return true;
        }

        // With no nested items, a bottom item still counts, in line with isNotEmpty.
        return bottomItem != null;
    }

    @Override
    public final boolean isNotEmpty() {
        return !items.isEmpty() || bottomItem != null;
    }

    @Override
    public final ArrayList<SelectableItem> getVisibleItems() {
        // The info panel is added unconditionally. With empty items, no top item and a bottom item
        // set, the result is [info panel, bottom item]; header, items and dummy appear only when
        // items is non-empty.
        ArrayList visibleItems = new ArrayList();
        visibleItems.add(infoPanelItem);
        if (topItem != null) {
            visibleItems.add(topItem);
        }

        if (!items.isEmpty()) {
            if (headerItem != null) {
                visibleItems.add(headerItem);
            }

            visibleItems.addAll(items);
            visibleItems.add(dummyItem);
        }

        // The bottom item comes last, after the header and items.
        if (bottomItem != null) {
            visibleItems.add(bottomItem);
        }

        return visibleItems;
    }

}
