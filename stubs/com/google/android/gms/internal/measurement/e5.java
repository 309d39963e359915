// Stand-in for a Phenotype flag holder of Firebase measurement (an outside service): c supplies
// the flag set d5.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class e5 {

    public static final Supplier<d5> c = d5::new;

    private e5() {
    }
}
