/*
 * Three stages of key creation: input, repeat and secret; getEntries returns a field set once at
 * class load.
 */
package code.data;

import androidx.room.p;

import kotlin.enums.EnumEntries;

public enum CreateKeyTypeStage {
    INPUT_KEY,
    REPEAT_KEY,
    SECRET_KEY;

    private static final EnumEntries $ENTRIES = p.n(values());

    public static EnumEntries<CreateKeyTypeStage> getEntries() {
        return $ENTRIES;
    }
}
