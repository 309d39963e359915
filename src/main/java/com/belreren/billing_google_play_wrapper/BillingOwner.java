package com.belreren.billing_google_play_wrapper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Combines ViewModelStoreOwner and LifecycleOwner in a single type.
 */
public interface BillingOwner extends ViewModelStoreOwner, LifecycleOwner {}
