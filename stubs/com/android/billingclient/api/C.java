// Stand-in for the consume timeout of the Google Play Billing Library (an outside service).
package com.android.billingclient.api;

public final class C implements Runnable {

    private final ConsumeResponseListener listener;
    private final f params;

    public C(b client, ConsumeResponseListener listener, f params, int kind) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.onConsumeResponse(r.m, params.c);
    }
}
