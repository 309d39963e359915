// Stand-in for the measurement service of Firebase measurement (an outside service): m = its log.
package com.google.android.gms.measurement.internal;

public final class l0 {

    private final N log = new N();

    public N m() {
        return log;
    }
}
