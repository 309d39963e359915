// Stand-in for an internal listener callback of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; it receives each notified listener.
package com.google.android.gms.internal.ads;

public interface SG {
    void a(Object listener);
}
