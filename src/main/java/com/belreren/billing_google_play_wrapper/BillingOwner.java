package com.belreren.billing_google_play_wrapper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.d0;

/**
 * Combines d0 and LifecycleOwner in a single type.
 */
public interface BillingOwner extends d0, LifecycleOwner {}
