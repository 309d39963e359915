// Stand-in for AdRequest of the Google Mobile Ads SDK (an outside service).
package com.google.android.gms.ads;

public final class e {

    public e(a builder) {
    }

    /** AdRequest.Builder; the app sets nothing on it. */
    public static final class a {
    }
}
