// Stand-in for the immutable list of the Google Play Billing Library (an outside service):
// r = copyOf; its iterator is E1.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class G1 extends AbstractList<Object> {

    private final List<Object> items;

    private G1(Collection<?> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public static G1 r(Collection<?> items) {
        return new G1(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E1 iterator() {
        return new E1(items.iterator());
    }
}
