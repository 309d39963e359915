// Stand-in for the obfuscated ProductDetails of the Google Play Billing Library (an outside
// service): the product details the client hands out; d = a subscription offer (a = its token).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class g extends ProductDetails {

    public g(String jsonString) throws JSONException {
        super(jsonString);
    }

    public static final class d {
        public final String a;

        /**
         * Reads only offerIdToken, not the library's base plan or pricing phases.
         */
        d(JSONObject json) {
            a = json.optString("offerIdToken");
        }
    }
}
