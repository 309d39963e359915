/*
 * Returns a value chosen by lookupType, casting the receiver to the type each branch expects.
 */
package code.ui.main_vpn._self

import android.widget.ImageView
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.belreren.permissions_manager.ui.dialog.ExpandableBottomSheetDialogLayout

internal class ViewLookup(
    private val lookupType: Int,
    private val receiver: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        // Type 0 hides loading and returns Unit. Any type above 1 expects a list whose first
        // element is a KType and returns its classifier; an empty list throws.
        return when (lookupType) {
            0 -> {
                (receiver as VpnFragment).presenter.hideLoading()
                Unit
            }
            // Null when layoutView is null or has no ivHandle child.
            1 -> {
                (receiver as ExpandableBottomSheetDialogLayout).layoutView?.findViewById<ImageView>(R.id.ivHandle)
            }
            else -> {
                ((receiver as List<*>)[0] as kotlin.reflect.KType).classifier
            }
        }
    }
}
