/*
 * Finds the billing view model whose class encloses the owner's class and prepares it for billing.
 */
package com.belreren.billing_google_play_wrapper

import androidx.lifecycle.ViewModelProvider
import retrofit2.adapter.rxjava2.d

interface ViewModelOwner {
    object ViewModelHelper {
        @JvmStatic
        fun obtainViewModel(viewModelOwner: ViewModelOwner, billingOwner: BillingOwner, factory: ViewModelProvider.Factory, isProcessing: Boolean): BillingViewModel<*, *>? {
            var viewModel: BillingViewModel<*, *>? = null
            (viewModelOwner.javaClass.declaringClass as? Class<BillingViewModel<*, *>>)?.let { viewModelClass -> 
                viewModel = ViewModelProvider(billingOwner, factory).get(viewModelClass)
                // isDataCleared lets initSubscribe run once per view model instance, which
                // ViewModelProvider returns on repeated calls.
                if (!(viewModel!!.isDataCleared)) {
                    d.e = false
                    viewModel!!.initSubscribe(billingOwner)
                    viewModel!!.isDataCleared = true
                }
            }?.run {
                viewModel!!.isProcessing = isProcessing
                viewModel!!.isInitialized = true
                viewModel!!.initBilling2()
            }
            return viewModel
        }
    }

}
