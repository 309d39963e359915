// Stand-in for a Phenotype flag set of Firebase measurement (an outside service), read by the
// app's merged supplier classes. No flag service is here: every flag is off (false or 0).
package com.google.android.gms.internal.measurement;

public final class L4 {

    public boolean C() {
        return false;
    }

    public boolean F() {
        return false;
    }

    public boolean N() {
        return false;
    }

    public long Q() {
        return 0L;
    }

    public long T() {
        return 0L;
    }

    public boolean X() {
        return false;
    }

    public long c() {
        return 0L;
    }

    public boolean d() {
        return false;
    }

    public boolean g() {
        return false;
    }

    public long j() {
        return 0L;
    }

    public long m() {
        return 0L;
    }

    public boolean r() {
        return false;
    }

    public boolean t() {
        return false;
    }

    public boolean v() {
        return false;
    }

    public boolean z() {
        return false;
    }
}
