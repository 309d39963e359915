/*
 * Two key actions, create and edit; getEntries returns a field set once at class load.
 */
package code.data;

import androidx.room.p;

import kotlin.enums.EnumEntries;

public enum ActionKeyType {
    CREATE_KEY,
    EDIT_KEY;

    private static final EnumEntries $ENTRIES = p.n(values());

    public static EnumEntries<ActionKeyType> getEntries() {
        return $ENTRIES;
    }
}
