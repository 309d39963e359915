package com.belreren.billing_google_play_wrapper

/**
 * The billing view model's companion as ViewModelHelper.obtainViewModel takes it.
 */
typealias BillingConfig = ViewModelOwner
