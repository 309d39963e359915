// Stand-in for BillingResult of the Google Play Billing Library (an outside service); its
// obfuscated form, with the fields, is e.
package com.android.billingclient.api;

public abstract class BillingResult {

    public abstract int getResponseCode();

    public abstract String getDebugMessage();
}
