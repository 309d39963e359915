/*
 * Compares two objects in one of three ways, picked by the type given at construction. Type 0
 * orders ProcessInfo by total app work time, largest first. Type 1 orders ServerVPN by title,
 * ascending. Any other type compares boxed Long values, ascending. Kotlin's compareValues puts a
 * null value before any non-null one.
 */
package code.jobs.tasks.battery;

import code.data.ProcessInfo;
import code.data.ServerVPN;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int type;

    public SortComparator(int i) {
        this.type = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Here obj2 goes to compareValues first, the reverse of the argument order used in case 1.
                ProcessInfo processInfo = (ProcessInfo) obj2;
                ProcessInfo processInfo2 = (ProcessInfo) obj;
                return ComparisonsKt.compareValues(processInfo.getTotalAppWorkTime(), processInfo2.getTotalAppWorkTime());
            case 1:
                ServerVPN serverVPN = (ServerVPN) obj;
                ServerVPN serverVPN2 = (ServerVPN) obj2;
                return ComparisonsKt.compareValues(serverVPN.getTitle(), serverVPN2.getTitle());
            default:
                // Any type other than 0 or 1 lands here, so both arguments must be non-null Long
                // values or the cast or unboxing throws.
                return Long.compare(((Long) obj).longValue(), ((Long) obj2).longValue());
        }
    }
}
