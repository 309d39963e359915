/*
 * Switches to the main dispatcher and clears the repository's errorLiveData by posting null. It
 * then passes that LiveData, the view model's tag, owner and both callbacks to Y.r. onError is
 * cast so that it accepts a nullable second value.
 */
package com.belreren.billing_google_play_wrapper

import androidx.lifecycle.Y
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T : Any, E : Any> BillingViewModel<T, E>.subscribeOnErrorAction(
    owner: BillingOwner,
    onSubscribed: () -> Unit,
    onError: (Pair<ErrorKind, Any>) -> Unit,
) {
    withContext(Dispatchers.Main) {
        repository.errorLiveData.postValue(null)
        Y.r(
            repository.errorLiveData,
            tag,
            "OnError",
            owner,
            onSubscribed,
            onError as (Pair<ErrorKind, Any?>) -> Unit
        )
    }
}
