/*
 * Suspends the caller while the scroll-up button fades from fully transparent to opaque over 350
 * ms. The caller resumes when the animation-end listener fires.
 */
package code.ui.main_vpn._self

import android.view.View
import code.databinding.FragmentVpnNewBinding
import code.utils.extensions.AnimatorEndListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun VpnFragment.showScrollUpBtn() = suspendCancellableCoroutine<Unit> { continuation ->
    val viewBinding = binding as FragmentVpnNewBinding
    // The isActive check keeps a cancelled or already-resumed continuation from being resumed a
    // second time.
    val cancel: () -> Unit = {
        if (continuation.isActive) continuation.resume(Unit)
    }

    val btn = viewBinding.btnScrollUp
    btn.alpha = 0f
    btn.visibility = View.VISIBLE
    btn.animate()
        .alpha(1f)
        .setStartDelay(0L)
        .setDuration(350L)
        .setListener(AnimatorEndListener(0, cancel))
}
