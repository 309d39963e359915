package code.list.item._base;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diff callback over two item lists. Every element in both lists must implement DiffItem, because
 * a and b cast without checking.
 */
public final class ItemDiffCallback extends DiffUtil.Callback {
    public final List<Object> oldItems;
    public final List<Object> newItems;

    public ItemDiffCallback(List<Object> oldItems, List<Object> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    // Compares the items at the given old and new positions as the same item
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The new item is passed as a DiffItem even though isSameItem accepts any Object.
        return ((DiffItem) oldItems.get(oldItemPosition)).isSameItem((DiffItem) newItems.get(newItemPosition));
    }

    // Compares the contents of the items at the given old and new positions
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return ((DiffItem) oldItems.get(oldItemPosition)).isContentSame((DiffItem) newItems.get(newItemPosition));
    }

    /**
     * getNewListSize reports the size of newItems and getOldListSize the size of oldItems. The
     * positions given to areItemsTheSame and areContentsTheSame index those same lists.
     */
    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
