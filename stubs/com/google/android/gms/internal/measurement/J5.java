// Stand-in for a Phenotype flag holder of Firebase measurement (an outside service): c supplies
// the flag set I5.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class J5 {

    public static final Supplier<I5> c = I5::new;

    private J5() {
    }
}
