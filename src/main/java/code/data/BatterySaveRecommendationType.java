/*
 * Four battery-saving recommendation kinds; getEntries returns a field set once when the enum
 * loads.
 */
package code.data;

import androidx.room.p;

import kotlin.enums.EnumEntries;

public enum BatterySaveRecommendationType {
    MAX_CHARGE,
    MIN_CHARGE,
    HOT,
    COLD;

    private static final EnumEntries $ENTRIES = p.n(values());

    public static EnumEntries<BatterySaveRecommendationType> getEntries() {
        return $ENTRIES;
    }
}
