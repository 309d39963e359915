package code.ui._base;

import com.android.billingclient.api.Purchase;
import com.belreren.billing_google_play_wrapper.PlayBillingWrapper;
import com.belreren.billing_google_play_wrapper.ErrorKind;
import com.belreren.billing_google_play_wrapper.PurchaseInfo;
import com.yandex.mobile.ads.impl.oj;
import com.yandex.mobile.ads.impl.pq0;
import com.yandex.mobile.ads.impl.vx0;
import com.yandex.mobile.ads.impl.wz0;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * An adapter implementing several callback interfaces.
 * Each callback is forwarded to the wrapped target object, which must be of the type that callback expects.
 */
public final class CallbackAdapter implements oj.a, com.android.billingclient.api.j, pq0.a {

    /**
     * The object that these callbacks will be forwarded to.
     */
    public final Object target;

    /**
     * One target serves every callback, so only the callback whose cast matches its type can run
     * without throwing.
     */
    public CallbackAdapter(final Object target) {
        this.target = target;
    }

    /**
     * Forwards the three values to the target object.
     */
    @Override
    public void a(final long first, final long second, final long third) {
        // target must be a com.monetization.ads.exo.offline.e, or the cast throws
        // ClassCastException.
        com.monetization.ads.exo.offline.e.a((com.monetization.ads.exo.offline.e) this.target, first, second, third);
    }

    /**
     * Implements the callback for the Google Play Billing client when in-app purchases are updated.
     * It forwards the purchase results to the target object.
     */
    @Override
    public void onPurchasesUpdated(final com.android.billingclient.api.e billingResult, final List list) {
        // The cast comes before logging, so a target of another type fails before anything is
        // logged.
        PlayBillingWrapper manager = (PlayBillingWrapper) this.target;

        retrofit2.adapter.rxjava2.d.o(PlayBillingWrapper.TAG, "onPurchasesUpdated(" + billingResult + ")");

        int i = billingResult.a_5;

        // Play Billing codes: -1 (disconnected) reconnects instead of reporting. 0 processes
        // purchases, and a null or empty list is ignored silently. 1 is a user cancel. 7 (already
        // owned) re-queries purchases.
        if (i != -1) {
            if (i != 0) {
                Pair response;

                if (i != 1) {
                    if (i != 7) {
                        retrofit2.adapter.rxjava2.d.o(PlayBillingWrapper.TAG, billingResult.b_3);
                        // Every other code reports UPDATE_PRODUCT and passes the purchase list
                        // along.
                        response = new Pair<>(ErrorKind.UPDATE_PRODUCT, list);
                    } else {
                        retrofit2.adapter.rxjava2.d.l(PlayBillingWrapper.TAG, billingResult.b_3);
                        manager.queryNonConsumedPurchasesAsync2();
                        return;
                    }
                } else {
                    // A cancel reports null in place of the purchase list.
                    response = new Pair<>(ErrorKind.USER_CANCEL, null);
                }

                manager.sendError2(response);
            } else if (list != null && !list.isEmpty()) {
                List<PurchaseInfo> purchaseInfoList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));

                // Unchecked cast: each element must be a Purchase or the loop throws.
                for (Purchase it : (List<Purchase>) list) {
                    purchaseInfoList.add(new PurchaseInfo(it));
                }

                manager.processPurchases(kotlin.collections.CollectionsKt.toSet(purchaseInfoList));
            }
        } else {
            manager.connectToPlayBillingService2(true);
        }
    }

    /**
     * Implements the callback for a Yandex Ads event listener.
     * It forwards the ad event to the target object.
     */
    @Override
    public void a(final vx0 vx0Var) {
        // target must be a wz0, or the cast throws ClassCastException.
        wz0.b((wz0) this.target, vx0Var);
    }
}
