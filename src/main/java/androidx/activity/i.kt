/*
 * The int a picks the action, and b is cast to the type that action needs. Every mode other than 5
 * takes the overlay branch. That branch acts only while fadeStep is 0 and sets it to 1, so a
 * second post of the same step does nothing.
 */
package androidx.activity

import android.view.View

import code.ui.dialogs.file_manager._base.GuardedActionRunnable

import com.belreren.permissions_manager.services.OverlayViewService

/**
 * Mode 5: lays toolbar b out again. Mode 8: first step of the overlay hint of service b: the
 * second panel replaces the first and the hand moves to the accessibility switch.
 */
class i(private val a: Int, private val b: Any) : Runnable {
    override fun run() {
        when (a) {
            5 -> (b as View).requestLayout()
            else -> {
                val service = b as OverlayViewService
                if (service.fadeStep == 0) {
                    service.headerLayout?.visibility = View.GONE
                    service.contentLayout?.visibility = View.VISIBLE
                    service.fadeStep = 1
                    // Starts the next step of the hint once the panels have been swapped.
                    GuardedActionRunnable(4, service).invoke()
                }
            }
        }
    }
}
