// Stand-in for an internal event sink of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; events are ignored here.
package com.google.android.gms.internal.ads;

public interface is {
    void X0(Object event);
}
