// Stand-in for an internal interface of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; it has only the members that class overrides.
package com.google.android.gms.internal.ads;

public interface lP {
    void c(Object value);

    void h(Throwable throwable);
}
