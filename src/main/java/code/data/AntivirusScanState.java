/*
 * Five antivirus scan states; getEntries returns a field set once when the enum loads.
 */
package code.data;

import androidx.room.p;

import kotlin.enums.EnumEntries;

public enum AntivirusScanState {
    WAITING,
    NEED_SCAN,
    IN_PROGRESS,
    SAFELY,
    DANGER;

    private static final EnumEntries $ENTRIES = p.n(values());

    public static EnumEntries<AntivirusScanState> getEntries() {
        return $ENTRIES;
    }
}
