// Stand-in for an internal interface of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; it has only the member that class overrides.
package com.google.android.gms.internal.ads;

public interface D5 {
    void a(H5 payload);
}
