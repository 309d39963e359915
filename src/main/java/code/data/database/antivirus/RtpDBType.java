/*
 * Two record kinds, each with a fixed integer code read through getValue (VIRUS 1, CONFIDENTIALITY
 * 2); getEntries returns the static entries field set once at class load.
 */
package code.data.database.antivirus;

import androidx.room.p;

import kotlin.enums.EnumEntries;

public enum RtpDBType {
    VIRUS(1),
    CONFIDENTIALITY(2);

    private static final EnumEntries<RtpDBType> $ENTRIES = p.n(values());
    private final int value;

    private RtpDBType(int value) {
        this.value = value;
    }

    public static EnumEntries<RtpDBType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
