// Stand-in for the unmodifiable iterator of the Google Play Billing Library (an outside service).
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class E1 implements Iterator<Object> {

    private final Iterator<Object> source;

    E1(Iterator<Object> source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
