package code.jobs.tasks.cleaner.find;

import code.data.TrashType;

import java.util.Comparator;

public final class TrashSizeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Sizes go in with obj2 first, so the order is reversed relative to the arguments.
        return androidx.navigation.ui.e.e(((TrashType) obj2).getSize(), ((TrashType) obj).getSize());
    }
}
