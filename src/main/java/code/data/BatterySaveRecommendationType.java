package code.data;

import androidx.room.p;

import kotlin.enums.a;

public enum BatterySaveRecommendationType {
    MAX_CHARGE,
    MIN_CHARGE,
    HOT,
    COLD;

    /**
     * Built once from values() when the enum class loads.
     */
    private static final a $ENTRIES = p.n(values());

    public static a<BatterySaveRecommendationType> getEntries() {
        return $ENTRIES;
    }
}
