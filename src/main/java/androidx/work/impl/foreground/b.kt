/*
 * run logs through a.f the text that k.w builds for reason 24 and operation 3, then passes r.m to
 * b.a.
 */
package androidx.work.impl.foreground

import com.android.billingclient.api.r

/**
 * Mode 1: the acknowledge call of client a timed out; it is logged and listener b gets the
 * timeout result.
 */
class b(
    private val a: com.android.billingclient.api.b,
    private val b: app.rive.runtime.kotlin.a,
    private val mode: Int,
    private val d: Boolean
) : Runnable {
    override fun run() {
        a.f.i(androidx.appcompat.widget.k.w(24, 3, r.m))
        b.a(r.m)
    }
}
