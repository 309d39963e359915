/*
 * Comparator fixed at construction to one of two modes. Type 0 sorts UserEvent objects by
 * descending timestamp. Every other type sorts SelectableOptimizationItem objects by descending
 * total size.
 */
package code.jobs.services;

import code.data.Entities_optimizationKt;
import code.data.UserEvent;
import code.list.item.SelectableOptimizationItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CacheItemComparator implements Comparator {
    public final int type;

    public CacheItemComparator(int type) {
        this.type = type;
    }

    // Descending order: newest events or largest items first
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped to reverse the order: sizes 10 and 40 sort as 40, then 10. A
        // mismatched element type throws ClassCastException.
        switch (this.type) {
            case 0:
                return ComparisonsKt.compareValues(((UserEvent) second).getTimeStamp(), ((UserEvent) first).getTimeStamp());
            default:
                return ComparisonsKt.compareValues(Entities_optimizationKt.getTotalSize((SelectableOptimizationItem) second), Entities_optimizationKt.getTotalSize((SelectableOptimizationItem) first));
        }
    }
}
