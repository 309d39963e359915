// Stand-in for the predefined results of the Google Play Billing Library (an outside service).
package com.android.billingclient.api;

public final class r {

    private r() {
    }

    public static final e b = new e(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support acknowledging purchases.");
    public static final e h = new e(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support extra params.");
    public static final e i = new e(BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            "Invalid purchase token.");
    public static final e l = new e(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            "Service connection is disconnected.");
    public static final e m = new e(BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            "Timeout communicating with service.");
    public static final e n = new e(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support subscriptions.");
    public static final e p = new e(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support multi-item purchases.");
    public static final e q = new e(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support offer_id_token.");
    public static final e r = new e(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support ProductDetails.");
}
