// Stand-in for a Phenotype flag holder of Firebase measurement (an outside service): c supplies
// the flag set i5.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class f5 {

    public static final Supplier<i5> c = i5::new;

    private f5() {
    }
}
