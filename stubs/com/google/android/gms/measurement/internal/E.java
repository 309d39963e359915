// Stand-in for the supplier interface of Firebase measurement (an outside service), implemented
// by the app's merged supplier classes.
package com.google.android.gms.measurement.internal;

public interface E {
    Object z_3();
}
