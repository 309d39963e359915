package code.data;

import androidx.room.p;

import kotlin.enums.a;

/**
 * Menu actions with no numeric codes, unlike FileActionType.
 */
public enum FileMenuAction {
    DELETE,
    RENAME,
    SHARE,
    COPY,
    REPLACE;

    private static final a $ENTRIES = p.n(values());

    public static a<FileMenuAction> getEntries() {
        return $ENTRIES;
    }
}
