// Stand-in for a Phenotype flag holder of Firebase measurement (an outside service): c supplies
// the flag set t6.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class p6 {

    public static final Supplier<t6> c = t6::new;

    private p6() {
    }
}
