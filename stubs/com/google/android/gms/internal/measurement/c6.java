// Stand-in for a Phenotype flag holder of Firebase measurement (an outside service): c supplies
// the flag set b6.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class c6 {

    public static final Supplier<b6> c = b6::new;

    private c6() {
    }
}
