// Stand-in for a Phenotype flag holder of Firebase measurement (an outside service): c supplies
// the flag set C5.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class D5 {

    public static final Supplier<C5> c = C5::new;

    private D5() {
    }
}
