/*
 * On run, kind 2 first checks the target. If the target is not a Fragment, or its view is null,
 * the callback is skipped. Every other kind runs the callback unconditionally.
 */
package code.jobs.services

import androidx.fragment.app.Fragment

/** A posted callback. Kind 2 runs it only while the fragment [target] still has its view. */
class CallbackRunnable(
    private val target: Any?,
    private val kind: Int,
    private val callback: () -> Any?
) : Runnable {
    override fun run() {
        if (kind == 2 && (target as? Fragment)?.view == null) return
        callback()
    }
}
