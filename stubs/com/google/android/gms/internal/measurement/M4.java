// Stand-in for a Phenotype flag holder of Firebase measurement (an outside service): c supplies
// the flag set L4.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class M4 {

    public static final Supplier<L4> c = L4::new;

    private M4() {
    }
}
