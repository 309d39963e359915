/*
 * Shorthands over the billing wrapper. Offers and errors of a BillingViewModel are observed for as
 * long as an owner lives, and an activity gets a snackbar with an optional retry action.
 */
package code.ui.main_more.settings.disable_ads

import androidx.lifecycle.Y
import code.ui._base.BaseActivity
import com.belreren.billing_google_play_wrapper.BillingOwner
import com.belreren.billing_google_play_wrapper.BillingViewModel
import com.belreren.billing_google_play_wrapper.ErrorKind

/** Each offer the model publishes, while owner is alive. */
@Suppress("UNCHECKED_CAST")
fun <Offer> BillingViewModel<Offer, *>.observeBuyData(owner: BillingOwner, onOffer: (Offer) -> Unit) =
    BillingViewModel.observeOffers(this, owner) { onOffer(it as Offer) }

/** Each billing error, with its kind and the exception or purchase that came with it. */
fun BillingViewModel<*, *>.onError(owner: BillingOwner, onError: (Pair<ErrorKind, Any?>) -> Unit) =
    Y.r(repository.errorLiveData, tag, "OnError", owner, null, onError)

/**
 * Both extras default to null and pass straight to showSnackbarWithRetry, which decides what a
 * snackbar without an action shows.
 */
fun BaseActivity<*>.snackbar(stringMessage: String, stringAction: String? = null, action: (() -> Unit)? = null) =
    showSnackbarWithRetry(stringMessage, stringAction, action)
