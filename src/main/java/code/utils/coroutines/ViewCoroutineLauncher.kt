/*
 * Runs a suspend block for a view once the view is attached, using a scope obtained from that
 * view. replaceBlock cancels any running job and stores the new block as pending.
 * launchWhenAttached, the attach listener and RetryLaunch each launch only if that same block is
 * still pending, so a block replaced in the meantime is dropped. Launching clears the pending
 * block, so each block passed in runs at most once. When no scope is found, the attempt is posted
 * to the view's queue and tried again.
 */
package code.utils.coroutines

import android.view.View
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.m0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewCoroutineLauncher(private val owner: View) {
    /**
     * Pending block, compared by reference with the block a listener or retry carries to detect a
     * replacement.
     */
    internal var block: (suspend CoroutineScope.() -> Unit)? = null
    internal var job: Job? = null

    fun replaceBlock(newBlock: suspend CoroutineScope.() -> Unit) {
        job?.cancel()
        job = null
        block = newBlock
        launchWhenAttached(newBlock)
    }

    private fun launchWhenAttached(newBlock: suspend CoroutineScope.() -> Unit) {
        if (ViewCompat.isAttachedToWindow(owner)) {
            if (newBlock != block) return

            val lifecycleScope = com.google.android.gms.common.wrappers.a.l(owner)
                ?.let { m0.p(it) }

            if (lifecycleScope != null) {
                block = null // выполняем один раз
                job = lifecycleScope.launch(block = newBlock)
            } else {
                // fallback, если lifecycle недоступен
                owner.post(RetryLaunch(this, newBlock))
            }
        } else {
            // Each call while detached adds its own listener; stale ones remove themselves on
            // attach and do nothing.
            owner.addOnAttachStateChangeListener(
                ViewAttachListener(owner, newBlock, this)
            )
        }
    }

    private class ViewAttachListener(
        private val view: View,
        private val newBlock: suspend CoroutineScope.() -> Unit,
        private val launcher: ViewCoroutineLauncher
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            view.removeOnAttachStateChangeListener(this)

            if (newBlock == launcher.block) {
                val lifecycleScope = com.google.android.gms.common.wrappers.a.l(launcher.owner)
                    ?.let { m0.p(it) }

                if (lifecycleScope != null) {
                    launcher.block = null
                    launcher.job = lifecycleScope.launch(block = newBlock)
                } else {
                    launcher.owner.post(RetryLaunch(launcher, newBlock))
                }
            }
        }

        override fun onViewDetachedFromWindow(v: View) {}
    }

    private class RetryLaunch(
        private val launcher: ViewCoroutineLauncher,
        private val newBlock: suspend CoroutineScope.() -> Unit
    ) : Runnable {
        override fun run() {
            launcher.launchWhenAttached(newBlock)
        }
    }
}
