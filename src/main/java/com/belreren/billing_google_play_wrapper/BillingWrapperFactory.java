/*
 * Dagger factory that builds a PlayBillingWrapper from an injected Context.
 */
package com.belreren.billing_google_play_wrapper;

import android.content.Context;

import javax.inject.Provider;

public final class BillingWrapperFactory implements dagger.internal.c {
    public final Provider<Context> contextProvider;

    public BillingWrapperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new PlayBillingWrapper(context);
    }
}
