/*
 * A Java-callable wrapper that builds Kotlin EnumEntries from an enum's values array.
 */
package androidx.room;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class p {
    private p() {
    }

    public static <E extends Enum<E>> EnumEntries<E> n(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
