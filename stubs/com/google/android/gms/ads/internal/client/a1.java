// Stand-in for a merged lambda class of the Google Mobile Ads / UMP SDKs (not served here). The
// app's copy of the UMP SDK queues a1(2, forms) to preload the next consent form; no form service
// exists here, so there is nothing to load.
package com.google.android.gms.ads.internal.client;

public final class a1 implements Runnable {

    public final int a;
    public final Object b;

    public a1(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public void run() {
    }
}
