package code.list.item._base;

import androidx.recyclerview.widget.m;

import java.util.List;

/**
 * Diff callback over two item lists. Every element in both lists must implement DiffItem, because
 * a and b cast without checking.
 */
public final class ItemDiffCallback extends m.b {
    public final List<Object> oldItems;
    public final List<Object> newItems;

    public ItemDiffCallback(List<Object> oldItems, List<Object> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    // Compares the items at the given old and new positions as the same item
    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        // The new item is passed as a DiffItem even though isSameItem accepts any Object.
        return ((DiffItem) oldItems.get(oldItemPosition)).isSameItem((DiffItem) newItems.get(newItemPosition));
    }

    // Compares the contents of the items at the given old and new positions
    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        return ((DiffItem) oldItems.get(oldItemPosition)).isContentSame((DiffItem) newItems.get(newItemPosition));
    }

    /**
     * d reports the size of newItems and e the size of oldItems. The positions given to a and b
     * index those same lists.
     */
    @Override
    public int d() {
        return newItems.size();
    }

    @Override
    public int e() {
        return oldItems.size();
    }
}
