// Stand-in for QueryProductDetailsParams of the Google Play Billing Library (an outside service):
// a = the products; k.a is its builder, k.b a product (a = id, b = type) and k.b.a the product
// builder.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.G1;

public final class k {

    public final G1 a;

    public k(a builder) {
        this.a = builder.a;
    }

    public static final class a {
        public G1 a;
    }

    public static final class b {
        public final String a;
        public final String b;

        public b(a builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a {
            public String a;
            public String b;
        }
    }
}
