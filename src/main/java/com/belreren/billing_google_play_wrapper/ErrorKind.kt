/*
 * Lists billing failure kinds, each posted once with its data to the error LiveData.
 */
package com.belreren.billing_google_play_wrapper

/**
 * What failed, posted with optional data to PlayBillingWrapper.errorLiveData. The first three are
 * failures that leave no price to show.
 */
enum class ErrorKind {
    SETUP,
    LOAD_OFFERS,
    GET_PURCHASE_HISTORY,
    CHECK_PURCHASE,
    UPDATE_PRODUCT,
    USER_CANCEL,
    CONSUME_PURCHASE,
    ACKNOWLEDGE_NON_CONSUMABLE_PURCHASES
}

/** The names the app's billing view models use for [ErrorKind]. */
typealias BillingErrorType = ErrorKind
/**
 * Both aliases and ErrorKind are one type, so their values can be mixed freely.
 */
typealias BillingStatus = ErrorKind
