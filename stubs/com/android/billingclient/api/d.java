// Stand-in for BillingFlowParams of the Google Play Billing Library (an outside service): a =
// flag, b = account id, c = profile id, d = subscription update, e = product params, f = sku
// details, g = personalised offer. d.a is ProductDetailsParams (a = details, b = offer token) with
// its builder d.a.a_2; d.b is SubscriptionUpdateParams.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.G1;

import java.util.ArrayList;

public final class d {

    public boolean a;
    public String b;
    public String c;
    public b d;
    public G1 e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    public static final class a {
        public final ProductDetails a;
        public final String b;

        public a(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a_2 {
            public ProductDetails a;
            public String b;
        }
    }

    public static final class b {
        public String a;
        public String b;
        public int c;
        public int d;
    }
}
