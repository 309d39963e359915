/*
 * After the base class updates its state, this adjusts the icon and status views. Ordinals 0 and 1
 * show the icon and keep the status's space, 2 collapses the status, and 3 shows only the status.
 * Any other ordinal leaves both views as they were.
 */
package code.ui.widget.protection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import code.ui.widget.CircleActionView

class AntivirusStatusView(
    ctx: Context,
    attrs: AttributeSet?
) : CircleActionView(ctx, attrs, 0) {

    override fun updateStatus() {
        super.updateStatus()
        with(layout) {
            // Branches follow the declaration order of the action states
            when (state.ordinal) {
                0,
                1 ->{
                    iconView.visibility = View.VISIBLE
                    statusView.visibility = View.INVISIBLE
                }
                2 ->{
                    iconView.visibility = View.VISIBLE
                    statusView.visibility = View.GONE
                }
                3 ->{
                    iconView.visibility = View.INVISIBLE
                    statusView.visibility = View.VISIBLE
                }
            }
        }
    }
}
