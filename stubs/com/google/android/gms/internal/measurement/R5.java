// Stand-in for a Phenotype flag holder of Firebase measurement (an outside service): c supplies
// the flag set U5.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class R5 {

    public static final Supplier<U5> c = U5::new;

    private R5() {
    }
}
