/*
 * Forwards each change to a callback: non-null values go to observer, while a null value runs
 * nullableCallback if one was given and discards its result.
 */
package com.belreren.billing_google_play_wrapper

import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import retrofit2.adapter.rxjava2.d

class LiveDataObserver<T: Any>(private val tag: String, private val eventMethodName: String, private val nullableCallback: (() -> T)?, private val liveData: LiveData<T>, private val observer: (T) -> Unit) : Observer<T?> {
    override fun onChanged(it: T?) {
      d.l(tag, "$eventMethodName(it:${it}, nullableCallback:${nullableCallback})")
      when (it != null) {
        true -> observer(it as T)
        false -> nullableCallback?.invoke()
      }
    }
  }
