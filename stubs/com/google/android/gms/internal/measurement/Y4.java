// Stand-in for a Phenotype flag holder of Firebase measurement (an outside service): c supplies
// the flag set X4.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class Y4 {

    public static final Supplier<X4> c = X4::new;

    private Y4() {
    }
}
