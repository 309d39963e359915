// Stand-in for a Phenotype flag holder of Firebase measurement (an outside service): c supplies
// the flag set W4.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class T4 {

    public static final Supplier<W4> c = W4::new;

    private T4() {
    }
}
