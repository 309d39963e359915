/*
 * Navigation bar position: undefined, bottom or horizontal, with a cached entry list.
 */
package code.data;

import androidx.room.p;

import kotlin.enums.EnumEntries;

public enum NavigationBarPosition {
    UNDEFINED,
    BOTTOM,
    HORIZONTAL;

    private static final EnumEntries $ENTRIES = p.n(values());

    public static EnumEntries<NavigationBarPosition> getEntries() {
        return $ENTRIES;
    }
}
