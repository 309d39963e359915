package code.data;

import androidx.room.p;

import kotlin.enums.a;

public enum CreateKeyTypeStage {
    INPUT_KEY,
    REPEAT_KEY,
    SECRET_KEY;

    /**
     * Built once from values() when the enum class loads.
     */
    private static final a $ENTRIES = p.n(values());

    public static a<CreateKeyTypeStage> getEntries() {
        return $ENTRIES;
    }
}
