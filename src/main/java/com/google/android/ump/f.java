/*
 * Chooses whether to show a stored form, only notify the listener through handler K.a, or start a
 * retry of the information update. The form store q and the information object f0 both come from
 * consent_sdk.a.a(activity). The retry flag g of f0 is read and written under its lock e. It is
 * set to true before the retry task is queued, so later calls that read it log a warning instead
 * of queueing again.
 */
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;
import androidx.biometric.g;

import code.ui.main_optimization.clear_cache.LegacyDelegate;

import com.google.android.gms.ads.internal.client.W0;
import com.google.android.gms.ads.internal.client.a1;
import com.google.android.gms.internal.consent_sdk.K;
import com.google.android.gms.internal.consent_sdk.f0;
import com.google.android.gms.internal.consent_sdk.j0;
import com.google.android.gms.internal.consent_sdk.k0;
import com.google.android.gms.internal.consent_sdk.q;

public final class f {

    /**
     * Shows the stored form through {@code listener} when one is available. Otherwise the
     * listener is notified on the main thread, and a retry of the info update is started when it
     * has been requested before and no retry is running yet.
     *
     * @param activity {@link Activity}
     * @param listener callback handed to the form or notified of the outcome
     */
    public static void a(
            @RecentlyNonNull Activity activity,
            @RecentlyNonNull ConsentForm.OnConsentFormDismissedListener listener) {
        final q consentForm =
                com.google.android.gms.internal.consent_sdk.a.a(activity).c();
        K.a();
        final f0 consentInformation =
                com.google.android.gms.internal.consent_sdk.a.a(activity).b();
        // With no information object there is nothing to show or retry, so the listener is only
        // notified.
        if (consentInformation == null) {
            K.a.post(new g(5, listener));
        } else if (consentInformation.c.c.get() == null
                && consentInformation.b() != 2) {
            // This branch runs when c.c holds nothing and b() is not 2; the listener is notified
            // first, and a retry may follow.
            K.a.post(new com.bumptech.glide.load.engine.b(3, listener));
            // A retry starts only if c() is true, which the warning below reports as an earlier
            // update call.
            if (consentInformation.c()) {
                boolean retryInProgress;
                synchronized (consentInformation.e) {
                    retryInProgress = consentInformation.g;
                }
                if (!retryInProgress) {
                    // The flag is set before queueing, so a later call that reads it skips this
                    // block.
                    synchronized (consentInformation.e) {
                        consentInformation.g = true;
                    }
                    d parameters = consentInformation.h;
                    LegacyDelegate delegate = new LegacyDelegate(consentInformation);
                    androidx.constraintlayout.core.motion.utils.d callback =
                            new androidx.constraintlayout.core.motion.utils.d(consentInformation);
                    k0 loader = consentInformation.b;
                    // The task gets the stored parameters h and the two callbacks built on
                    // consentInformation. It runs on the loader's executor c, not on the calling
                    // thread.
                    j0 task = new j0(loader, activity, parameters, delegate, callback);
                    loader.c.execute(task);
                    return;
                }
            }
            // This is reached when no update was requested or a retry is already flagged; both
            // values are read again for the warning.
            boolean updateCalled = consentInformation.c();
            boolean retryInProgress;
            synchronized (consentInformation.e) {
                retryInProgress = consentInformation.g;
            }
            Log.w(
                    "UserMessagingPlatform",
                    "Retry request is not executed. consentInfoUpdateHasBeenCalled="
                            + updateCalled
                            + ", retryRequestIsInProgress="
                            + retryInProgress);
        } else {
            Handler handler;
            Runnable runnable;
            // When b() returns 2, the listener is notified without reading the form store.
            if (consentInformation.b() == 2) {
                handler = K.a;
                runnable = new W0(12, listener);
            } else {
                final com.google.android.ump.b consentFormFromConsentService =
                        (com.google.android.ump.b) consentForm.d.get();
                // A stored form is shown with the listener, then task a1 is queued on the store's
                // executor b, and nothing is posted to the handler.
                if (consentFormFromConsentService != null) {
                    consentFormFromConsentService.a(activity, listener);
                    a1 task = new a1(2, consentForm);
                    consentForm.b.execute(task);
                    return;
                }
                handler = K.a;
                runnable = new androidx.room.o(2, listener);
            }
            handler.post(runnable);
        }
    }

    public interface b {
        /**
         * @param consentForm {@link com.google.android.ump.b}
         */
        void d(@RecentlyNonNull com.google.android.ump.b consentForm);
    }

    public interface a {
        /**
         * @param formError {@link FormError}
         */
        void b(@RecentlyNonNull FormError formError);
    }
}
