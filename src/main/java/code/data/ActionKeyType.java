package code.data;

import androidx.room.p;

import kotlin.enums.a;

public enum ActionKeyType {
    CREATE_KEY,
    EDIT_KEY;

    /**
     * Built once from values() when the enum class loads.
     */
    private static final a $ENTRIES = p.n(values());

    public static a<ActionKeyType> getEntries() {
        return $ENTRIES;
    }
}
