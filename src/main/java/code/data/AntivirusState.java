/*
 * Three antivirus states, each with an int code equal to its declaration position: SAFE 0, UNSAFE
 * 1, NEED_SCAN 2.
 */
package code.data;

import androidx.room.p;

import kotlin.enums.EnumEntries;

public enum AntivirusState {
    SAFE(0),
    UNSAFE(1),
    NEED_SCAN(2);

    private static final EnumEntries $ENTRIES = p.n(values());
    private final int code;

    AntivirusState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * True for UNSAFE and NEED_SCAN, so a state that still needs a scan counts as not safe.
     */
    public final boolean isNotSafe() {
        return this != SAFE;
    }

    public static EnumEntries<AntivirusState> getEntries() {
        return $ENTRIES;
    }
}
