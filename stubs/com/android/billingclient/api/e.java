// Stand-in for the obfuscated BillingResult of the Google Play Billing Library (an outside
// service): a_5 = response code, b_3 = debug message, b = its builder.
package com.android.billingclient.api;

public final class e extends BillingResult {

    public int a_5;
    public String b_3;

    public e(int responseCode, String debugMessage) {
        a_5 = responseCode;
        b_3 = debugMessage;
    }

    @Override
    public int getResponseCode() {
        return a_5;
    }

    @Override
    public String getDebugMessage() {
        return b_3;
    }

    @Override
    public String toString() {
        return "Response Code: " + a_5 + ", Debug Message: " + b_3;
    }

    /** BillingResult.Builder: a = response code, b = debug message. */
    public static final class b {
        public int a;
        public String b = "";

        public e a() {
            return new e(a, b);
        }
    }
}
