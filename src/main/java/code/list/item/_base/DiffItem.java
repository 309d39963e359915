/*
 * Contract for diffing list items by identity and by content.
 */
package code.list.item._base;

public interface DiffItem {
    int DEFAULT_VALUE = 0;

    boolean isSameItem(Object o);

    boolean isContentSame(DiffItem o);
}
