/*
 * Orders TrashType entries by size, largest first, because it compares the second argument's size
 * against the first's.
 */
package code.jobs.tasks.cleaner.find;

import code.data.TrashType;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TrashSizeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((TrashType) obj2).getSize(), ((TrashType) obj).getSize());
    }
}
