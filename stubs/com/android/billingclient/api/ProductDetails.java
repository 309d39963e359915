// Stand-in for ProductDetails of the Google Play Billing Library (an outside service), read from
// the product's JSON: b = the JSON, c = product id, d_3 = product type, h = details token,
// i = serialized doc id, j = subscription offers (null for one-time products), a() = the one-time
// offer. The client hands out its subclass g.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's class, this has no getters for name, title, description, product type or
 * subscription offers, so those values sit only in the raw JSON b.
 */
public class ProductDetails {

    public final JSONObject b;
    public final String c;
    public final String d_3;
    public final String h;
    public final String i;
    public final List<g.d> j;
    private final OneTimePurchaseOfferDetails oneTimeOffer;

    public ProductDetails(String jsonString) throws JSONException {
        b = new JSONObject(jsonString);
        c = b.optString("productId");
        d_3 = b.optString("type");
        h = b.optString("skuDetailsToken");
        i = b.optString("serializedDocid");
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = offer == null ? null : new OneTimePurchaseOfferDetails(offer);
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            j = null;
        } else {
            j = new ArrayList<>();
            for (int index = 0; index < offers.length(); index++) {
                j.add(new g.d(offers.getJSONObject(index)));
            }
        }
    }

    public String getProductId() {
        return c;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    public OneTimePurchaseOfferDetails a() {
        return oneTimeOffer;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + b + "'}";
    }

    /** The one-time offer: d = offer token. */
    public static final class OneTimePurchaseOfferDetails {
        public final String d;
        private final long priceAmountMicros;
        private final String formattedPrice;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(JSONObject json) {
            d = json.optString("offerIdToken");
            priceAmountMicros = json.optLong("priceAmountMicros");
            formattedPrice = json.optString("formattedPrice");
            priceCurrencyCode = json.optString("priceCurrencyCode");
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
