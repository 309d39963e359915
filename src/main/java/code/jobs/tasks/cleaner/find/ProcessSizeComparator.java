/*
 * Orders ProcessInfo items by size, largest first, because it compares the second argument's size
 * against the first's.
 */
package code.jobs.tasks.cleaner.find;

import code.data.ProcessInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ProcessSizeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ProcessInfo) obj2).getSize(), ((ProcessInfo) obj).getSize());
    }
}
