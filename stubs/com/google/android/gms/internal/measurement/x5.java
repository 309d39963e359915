// Stand-in for a Phenotype flag holder of Firebase measurement (an outside service): c supplies
// the flag set w5.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class x5 {

    public static final Supplier<w5> c = w5::new;

    private x5() {
    }
}
