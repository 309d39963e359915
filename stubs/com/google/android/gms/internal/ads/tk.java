// Stand-in for an internal class of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; the app only hands it a payload, which it ignores here.
package com.google.android.gms.internal.ads;

public class tk {
    public void b(H5 payload) {
    }
}
