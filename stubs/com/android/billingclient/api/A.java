// Stand-in for the query-product-details call of the Google Play Billing Library (an outside
// service): every queried product is listed as a one-time product with the price held in b.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class A implements Callable<Object> {

    private final b client;
    private final k params;
    private final androidx.work.impl.w listener;

    public A(b client, k params, androidx.work.impl.w listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() throws JSONException {
        // Unlike the library, which asks Google Play for details, this builds every queried
        // product here with a one-time offer priced from b and always reports OK, so no product is
        // ever left out and subscriptions get no subscription offers.
        List<g> details = new ArrayList<>();
        for (Object item : params.a) {
            k.b product = (k.b) item;
            long micros = b.priceMicros(product.a);
            JSONObject offer = new JSONObject()
                    .put("priceAmountMicros", micros)
                    .put("priceCurrencyCode", b.CURRENCY)
                    .put("formattedPrice", String.format(Locale.US, "$%.2f", micros / 1_000_000.0))
                    .put("offerIdToken", "offer-" + product.a);
            JSONObject json = new JSONObject()
                    .put("productId", product.a)
                    .put("type", product.b)
                    .put("title", product.a)
                    .put("name", product.a)
                    .put("description", "")
                    .put("packageName", client.e.getPackageName())
                    .put("oneTimePurchaseOfferDetails", offer);
            details.add(new g(json.toString()));
        }
        client.c.post(() -> listener.d(b.ok(), details));
        return null;
    }
}
