package com.belreren.billing_google_play_wrapper

/** The name the app's billing view models and factories use for [PlayBillingWrapper]. */
typealias BillingRepository = PlayBillingWrapper
