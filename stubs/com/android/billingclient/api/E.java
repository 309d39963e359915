// Stand-in for the acknowledge call of the Google Play Billing Library (an outside service): only
// a purchase a test added can be acknowledged; any other token is not owned.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class E implements Callable<Object> {

    private final b client;
    private final androidx.appcompat.app.k params;
    private final app.rive.runtime.kotlin.a listener;

    public E(b client, androidx.appcompat.app.k params, app.rive.runtime.kotlin.a listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        // Acknowledges only purchases a test added; any other token gets ITEM_NOT_OWNED, not a
        // Google Play answer.
        e result = b.owns((String) params.b) ? b.ok()
                : new e(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        client.c.post(() -> listener.a(result));
        return null;
    }
}
