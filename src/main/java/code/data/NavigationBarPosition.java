package code.data;

import androidx.room.p;

import kotlin.enums.a;

public enum NavigationBarPosition {
    UNDEFINED,
    BOTTOM,
    HORIZONTAL;

    /**
     * Built once from values() when the enum class loads.
     */
    private static final a $ENTRIES = p.n(values());

    public static a<NavigationBarPosition> getEntries() {
        return $ENTRIES;
    }
}
