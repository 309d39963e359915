/*
 * Setting any click listener makes the view clickable. The handler itself does nothing.
 */
package code.jobs.services

import android.view.View

/** Keeps taps on a hint's sample rows from reaching what lies under the overlay. */
class ClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
