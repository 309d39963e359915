// Stand-in for a Phenotype flag holder of Firebase measurement (an outside service): c supplies
// the flag set O5.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class P5 {

    public static final Supplier<O5> c = O5::new;

    private P5() {
    }
}
