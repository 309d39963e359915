// Stand-in for an internal listener holder of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; a = listener, b = its event flags, c = notified, d = released.
package com.google.android.gms.internal.ads;

public final class mH {
    public final Object a;
    public final Flags b;
    public boolean c;
    public boolean d;

    public mH(Object listener, Flags flags) {
        a = listener;
        b = flags;
    }

    public interface Flags {
        void a(int flag);
    }
}
