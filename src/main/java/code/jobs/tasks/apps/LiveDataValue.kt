package code.jobs.tasks.apps

import androidx.lifecycle.LiveData

/** The current value of the live data, null while none is set. */
fun <T> LiveData<T>.valueSure(): T? = value
