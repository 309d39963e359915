// Stand-in for a Phenotype flag set of Firebase measurement (an outside service), read by the
// app's merged supplier classes. No flag service is here: every flag is off (false or 0).
package com.google.android.gms.internal.measurement;

public final class w5 {

    public boolean y() {
        return false;
    }
}
