/*
 * Extensions that observe LiveData only while an owner or lifecycle exists. A null owner or
 * lifecycle is skipped silently.
 */
package code.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes for as long as the owner lives and passes on only non-null values. Nothing is observed
 * without an owner.
 */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner?, observer: (T) -> Unit) {
    owner ?: return
    // The value is cast unchecked to T before it reaches the observer.
    observe(owner, NonNullObserver(this, { observer(it as T) }, null))
}

fun <T> LiveData<T>.observeNonNull(lifecycle: Lifecycle?, observer: (T) -> Unit) {
    lifecycle ?: return
    // A bare Lifecycle is wrapped in an owner that reports it, so both overloads observe the same
    // way.
    observeNonNull(object : LifecycleOwner {
        override val lifecycle: Lifecycle = lifecycle
    }, observer)
}
