// Stand-in for an internal component class of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; it only holds what it is built from.
package com.google.android.gms.internal.ads;

public final class tn {
    public final mn a;
    public final un b;
    public final Long c;
    public final String d;

    public tn(mn first, un second, Long value, String name) {
        a = first;
        b = second;
        c = value;
        d = name;
    }
}
