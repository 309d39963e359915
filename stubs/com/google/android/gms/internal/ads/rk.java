// Stand-in for an internal future source of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; no ad service runs here, so it has no future to give.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.a1;

public final class rk {
    public static final rk a = new rk();

    private rk() {
    }

    public com.google.common.util.concurrent.ListenableFuture k0(a1 task) {
        throw new IllegalStateException("The Google Mobile Ads SDK is not available");
    }
}
