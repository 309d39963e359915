/*
 * a is cast to Context on each run to look up the window manager, so c must be the View added
 * through that same window manager.
 */
package androidx.room

import android.content.Context
import android.view.View
import android.view.WindowManager

/**
 * Mode 4: removes the overlay view c from the window manager of service a.
 */
class t(private val a: Any, private val b: Int, private val c: Any?) : Runnable {
    override fun run() {
        val windowManager = (a as Context).getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.removeView(c as View)
    }
}
