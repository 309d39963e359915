/*
 * Static helper that gives the EnumEntries of the enum whose values array is passed.
 */
package kotlinx.coroutines;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class j0 {
    private j0() {
    }

    public static <E extends Enum<E>> EnumEntries<E> i(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
