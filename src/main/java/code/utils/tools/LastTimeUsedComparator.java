/*
 * Orders ProcessInfo items by last time used, newest first.
 */
package code.utils.tools;

import code.data.ProcessInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LastTimeUsedComparator<T> implements Comparator<ProcessInfo> {
    @Override
    public int compare(ProcessInfo o1, ProcessInfo o2) {
        long lastTimeUsed = o2.getLastTimeUsed();
        long lastTimeUsed2 = o1.getLastTimeUsed();
        // The arguments are swapped, o2 before o1. With o1 at 100 and o2 at 200 the result is
        // positive, so o1 sorts after o2.
        return ComparisonsKt.compareValues(lastTimeUsed, lastTimeUsed2);
    }
}
