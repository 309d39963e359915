package androidx.datastore.preferences.protobuf

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object m0 {
    @JvmStatic
    fun <T> s(element: T): List<T> = listOf(element)

    @JvmStatic
    fun p(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun h(error: Throwable, suppressed: Throwable) {
        error.addSuppressed(suppressed)
    }

    @JvmStatic
    fun b(): CompletableJob = SupervisorJob()
}
