// Stand-in for the consume call of the Google Play Billing Library (an outside service): only a
// purchase a test added can be consumed; any other token is not owned.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class B implements Callable<Object> {

    private final b client;
    private final f params;
    private final ConsumeResponseListener listener;

    public B(b client, f params, ConsumeResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        String token = params.c;
        // Consumes only purchases a test added; any other token gets ITEM_NOT_OWNED, not a Google
        // Play answer.
        e result = b.consume(token) ? b.ok()
                : new e(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        client.c.post(() -> listener.onConsumeResponse(result, token));
        return null;
    }
}
