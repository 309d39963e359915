/*
 * run logs through a.f the text that k.w builds for reason 24 and operation 7. It then passes r.m
 * and a new empty list to c.d, which logs a size of 0 and acts on the response code of r.m.
 */
package androidx.browser.customtabs

import com.android.billingclient.api.b
import com.android.billingclient.api.g
import com.android.billingclient.api.r

import androidx.work.impl.w

/**
 * Mode 1: the product details query of client a timed out; it is logged and listener c gets the
 * timeout result with no details.
 */
class d(private val a: b, private val mode: Int, private val c: w) : Runnable {
    override fun run() {
        a.f.i(androidx.appcompat.widget.k.w(24, 7, r.m))
        c.d(r.m, ArrayList<g>())
    }
}
