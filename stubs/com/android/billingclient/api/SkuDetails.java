// Stand-in for SkuDetails of the Google Play Billing Library (an outside service): b = its JSON,
// g = sku, i = type.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads only sku and type; the library's price getters are absent here.
 */
public final class SkuDetails {

    public final JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        b = new JSONObject(jsonSkuDetails);
    }

    public String g() {
        return b.optString("productId");
    }

    public String i() {
        return b.optString("type");
    }
}
