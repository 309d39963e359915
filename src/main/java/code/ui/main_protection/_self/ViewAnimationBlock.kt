package code.ui.main_protection._self

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that runs one animation of a view; a newer animation of the same view replaces
 * the running one.
 */
@Suppress("FunctionName")
fun ViewAnimationBlock(
    view: View,
    fragment: ProtectionFragment,
    animation: suspend () -> Unit
): suspend CoroutineScope.() -> Unit = { cancelAndRunAnimation(fragment, view, animation) }
