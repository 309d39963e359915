// Stand-in for an internal event class of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; it only holds what it is given.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.u;

public final class iR {
    public final int a;
    public final u b;

    public iR(int kind, u value) {
        a = kind;
        b = value;
    }
}
