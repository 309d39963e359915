package code.data;

import androidx.room.p;

import kotlin.enums.a;

public enum AntivirusScanState {
    WAITING,
    NEED_SCAN,
    IN_PROGRESS,
    SAFELY,
    DANGER;

    /**
     * Built once from values() when the enum class loads.
     */
    private static final a $ENTRIES = p.n(values());

    public static a<AntivirusScanState> getEntries() {
        return $ENTRIES;
    }
}
