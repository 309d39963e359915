/*
 * Keeps at most one animation job per view in fragment.pendingResults. Any previous job is
 * cancelled and awaited before the new one launches, and the new job removes its entry once the
 * block completes.
 */
package code.ui.main_protection._self

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

suspend fun CoroutineScope.cancelAndRunAnimation(
    fragment: ProtectionFragment, view: View, block: suspend () -> Unit
) {
    fragment.pendingResults[view]?.cancelAndJoin()
    fragment.pendingResults[view] = launch {
        block()
        fragment.pendingResults.remove(view)
    }
}
