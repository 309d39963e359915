// Stand-in for the billing client (BillingClientImpl) of the Google Play Billing Library (an
// outside service). It answers as a Play Store where the user has bought nothing: the connection
// succeeds, queried products are listed with the prices held here, purchase queries return no
// purchases and the purchase flow reports BILLING_UNAVAILABLE. Only a test may add a purchase,
// through addPurchaseForTests.
//
// Fields the app reads: c = callback handler, e = context, f = billing logger, b_3 = library
// version, and the feature flags i (subscriptions), k_3 (extra buy-intent params), l (pending
// purchases and acknowledgement), n (offer id tokens), o (package-name buy intent), p (multi-item
// purchases), q (product details), t_2 (alternative billing).
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Unlike the library, this never binds to Google Play: startConnection succeeds at once, purchases
 * come only from the static map that tests fill, and an unknown product id is priced at
 * DEFAULT_PRICE_MICROS instead of being left out of the results.
 */
public final class b extends BillingClient {

    static final String TAG = "BillingClient";

    /** Price in micros of each product this store knows; any other queried product costs DEFAULT_PRICE_MICROS. */
    static final Map<String, Long> PRICES_MICROS = new LinkedHashMap<>();
    static final long DEFAULT_PRICE_MICROS = 4_990_000L;
    static final String CURRENCY = "USD";

    static {
        PRICES_MICROS.put("antivirus.virus.cleaner.clean.vpn.booster.pay.subscription_no_ads.offer_1", 2_990_000L);
        // The VPN plans, at the prices of the replacement server's offers (stubs/server/data/offers.json).
        PRICES_MICROS.put("vpn_plan_1_month", 4_990_000L);
        PRICES_MICROS.put("vpn_plan_6_months", 19_990_000L);
        PRICES_MICROS.put("vpn_plan_12_months", 29_990_000L);
    }

    /**
     * Static and keyed by product type, so purchases one test adds stay visible to every client
     * until clearPurchasesForTests runs.
     */
    private static final Map<String, List<Purchase>> PURCHASES = new LinkedHashMap<>();

    public final Logger f = new Logger();
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    public final String b_3 = "7.1.1";
    public boolean i;
    public boolean k_3;
    public boolean l;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean t_2;

    private final j purchasesUpdatedListener;
    private volatile boolean ready;
    private ExecutorService executor;

    public b(Context context, j listener) {
        e = context.getApplicationContext();
        purchasesUpdatedListener = listener;
    }

    /** Adds a purchase of the given product type ("inapp" or "subs"), as a test's own purchase. */
    public static synchronized void addPurchaseForTests(String productType, Purchase purchase) {
        List<Purchase> list = PURCHASES.get(productType);
        if (list == null) {
            list = new ArrayList<>();
            PURCHASES.put(productType, list);
        }
        list.add(purchase);
    }

    /** Removes every purchase a test added. */
    public static synchronized void clearPurchasesForTests() {
        PURCHASES.clear();
    }

    static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> list = PURCHASES.get(productType);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    static synchronized boolean owns(String purchaseToken) {
        for (List<Purchase> list : PURCHASES.values()) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    return true;
                }
            }
        }
        return false;
    }

    static synchronized boolean consume(String purchaseToken) {
        for (List<Purchase> list : PURCHASES.values()) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    list.remove(purchase);
                    return true;
                }
            }
        }
        return false;
    }

    static long priceMicros(String productId) {
        Long price = PRICES_MICROS.get(productId);
        return price == null ? DEFAULT_PRICE_MICROS : price;
    }

    static e ok() {
        return new e(BillingResponseCode.OK, "");
    }

    @Override
    public boolean isReady() {
        return b();
    }

    /** isReady. */
    public boolean b() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        synchronized (this) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
        }
        // Every feature flag but t_2 is set without asking any service, so alternative billing
        // always reads as unsupported while the rest always read as supported.
        ready = true;
        i = true;
        k_3 = true;
        l = true;
        n = true;
        o = true;
        p = true;
        q = true;
        c.post(() -> listener.onBillingSetupFinished(ok()));
    }

    /** endConnection. */
    public void a() {
        ready = false;
        synchronized (this) {
            if (executor != null) {
                executor.shutdownNow();
                executor = null;
            }
        }
    }

    /** The handler callbacks are delivered on: the caller's looper, else the main one. */
    public Handler e() {
        Looper looper = Looper.myLooper();
        return looper == null ? c : new Handler(looper);
    }

    /** Reports a purchase-flow result with no purchases to the purchases-updated listener. */
    public void f(e result) {
        c.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
    }

    /** The result for a call that could not be scheduled. */
    public e g() {
        return ready ? new e(BillingResponseCode.ERROR, "Client could not schedule the request.") : r.l;
    }

    /**
     * Runs the call on the client's worker thread; if it has not finished after about 95% of the
     * timeout, it is cancelled and onTimeout runs on the handler. Null when the client has no worker
     * (not connected).
     */
    public Future<?> h(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        ExecutorService worker;
        synchronized (this) {
            worker = executor;
        }
        if (worker == null || worker.isShutdown()) {
            return null;
        }
        Future<?> future = worker.submit(call);
        Handler timeoutHandler = handler == null ? c : handler;
        timeoutHandler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                Log.w(TAG, "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    /** queryPurchasesAsync. */
    public void j(String productType, PurchasesResponseListener listener) {
        queryPurchasesAsync(productType, listener);
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        if (!b()) {
            c.post(() -> listener.onQueryPurchasesResponse(r.l, new ArrayList<>()));
            return;
        }
        List<Purchase> owned = purchases(productType);
        c.post(() -> listener.onQueryPurchasesResponse(ok(), owned));
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener listener) {
        if (!b()) {
            c.post(() -> listener.onPurchaseHistoryResponse(r.l, null));
            return;
        }
        // History here is only the current test purchases, so a consumed purchase disappears from
        // it, whereas Google Play's history still lists it.
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : purchases(productType)) {
            try {
                records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            } catch (org.json.JSONException e) {
                Log.w(TAG, "Skipping a purchase whose JSON cannot be read", e);
            }
        }
        c.post(() -> listener.onPurchaseHistoryResponse(ok(), records));
    }

    /** The billing logger: entries go to the app's log. */
    public static final class Logger {
        public void i(Object entry) {
            Log.d(TAG, "Billing log entry: " + entry);
        }
    }
}
