/*
 * Runs one of three actions chosen by actionType, casting the untyped receiver to the class that
 * action needs. A receiver of the wrong type throws ClassCastException.
 */
package code.ui.main_vpn._self

import android.widget.LinearLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.widget.lock.UnlockView
import com.belreren.permissions_manager.ui.dialog.ExpandableBottomSheetDialogLayout

internal class ViewAction(
    private val actionType: Int,
    private val receiver: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (actionType) {
            0 -> {
                (receiver as VpnFragment).presenter.hideLoading()
                Unit
            }
            1 -> {
                val view = receiver as UnlockView
                // The first call only sets awaitingResult; each later call invokes onBackPressed,
                // if one is set.
                if (view.awaitingResult) {
                    view.onBackPressed?.invoke()
                } else {
                    view.awaitingResult = true
                }
                Unit
            }
            else -> {
                // Any type other than 0 or 1 returns the expanded title bar. It returns null when
                // layoutView is null or has no view with that id.
                val layout = receiver as ExpandableBottomSheetDialogLayout
                layout.layoutView?.findViewById<LinearLayout>(R.id.expandedTitleBar)
            }
        }
    }
}
