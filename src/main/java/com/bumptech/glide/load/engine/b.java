/*
 * A Runnable that, when run, reports an INTERNAL_ERROR FormError to the consent dismiss listener
 * it holds.
 */
package com.bumptech.glide.load.engine;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Mode 3: tells the dismiss listener b that no valid consent information has been received yet.
 */
public final class b implements Runnable {
    private final int a;
    private final Object b;

    public b(int mode, Object listener) {
        this.a = mode;
        this.b = listener;
    }

    /**
     * b is cast without a check, so it must be an OnConsentFormDismissedListener; null or another
     * type throws when run.
     */
    @Override
    public void run() {
        ((ConsentForm.OnConsentFormDismissedListener) b).onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INTERNAL_ERROR, "No valid response received yet."));
    }
}
