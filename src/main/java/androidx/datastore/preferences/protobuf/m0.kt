/*
 * A static bridge that lets Java code get an owner's lifecycleScope, which is cancelled when that
 * lifecycle is destroyed.
 */
package androidx.datastore.preferences.protobuf

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object m0 {
    @JvmStatic
    fun p(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
