/*
 * Five file menu actions: delete, rename, share, copy and replace, with a cached entry list.
 */
package code.data;

import androidx.room.p;

import kotlin.enums.EnumEntries;

public enum FileMenuAction {
    DELETE,
    RENAME,
    SHARE,
    COPY,
    REPLACE;

    private static final EnumEntries $ENTRIES = p.n(values());

    public static EnumEntries<FileMenuAction> getEntries() {
        return $ENTRIES;
    }
}
