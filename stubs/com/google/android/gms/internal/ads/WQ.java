// Stand-in for an internal error event class of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; it only holds what it is given.
package com.google.android.gms.internal.ads;

public final class WQ {
    public final String a;
    public final int b;

    public WQ(String message, int code) {
        a = message;
        b = code;
    }
}
