/*
 * Three app-lock states with fixed int codes 0, 1 and 2 in declaration order; for example,
 * OFF.getCode() returns 1.
 */
package code.data;

import androidx.room.p;

import kotlin.enums.EnumEntries;

public enum ApplockState {
    NOT_ON(0),
    OFF(1),
    ON(2);

    private static final EnumEntries $ENTRIES = p.n(values());
    private final int code;

    ApplockState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static EnumEntries<ApplockState> getEntries() {
        return $ENTRIES;
    }
}
