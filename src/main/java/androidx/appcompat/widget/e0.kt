/*
 * run casts b to OverlayViewService on every call, and the safe call leaves things as they are
 * when toggleView is null.
 */
package androidx.appcompat.widget

import com.belreren.permissions_manager.services.OverlayViewService

/**
 * Mode 5: once the hand has reached the switch of service b's overlay hint, shows the switch
 * turned on.
 */
class e0(private val a: Int, private val b: Any) : Runnable {
    override fun run() {
        (b as OverlayViewService).toggleView?.isChecked = true
    }
}
