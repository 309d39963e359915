// Stand-in for the process-wide ads client of the Google Mobile Ads SDK (an outside service): it
// only keeps the request configuration the app sets.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.m;

public final class L0 {

    private static final L0 INSTANCE = new L0();

    public final Object e = new Object();
    public m g;

    private L0() {
    }

    public static L0 c() {
        return INSTANCE;
    }
}
