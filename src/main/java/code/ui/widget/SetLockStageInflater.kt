/*
 * Inflates the set-lock stage layout into the given parent and builds its binding after checking
 * five child views in a fixed order. Before each lookup the code stores that view's id in id, so
 * when a result is null the nested checks fall through and the exception names the view that
 * failed. The parent itself becomes the binding's root.
 */
package code.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewSetLockStageBinding

class SetLockStageInflater : (LayoutInflater, ViewGroup) -> ViewSetLockStageBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewSetLockStageBinding {
        // The two-argument inflate attaches the inflated views to parent, which is why every
        // lookup below is made against parent.
        inflater.inflate(R.layout.view_set_lock_stage, parent)
        // id of the view looked up last, reported when it is missing
        var id = R.id.firstStageViewText
        val firstStageViewText = Y.j(parent, R.id.firstStageViewText) as AppCompatTextView?
        if (firstStageViewText != null) {
            id = R.id.ivArrow1
            // ivArrow1 only has to be present; it is not passed to the binding.
            if ((Y.j(parent, R.id.ivArrow1) as AppCompatImageView?) != null) {
                id = R.id.ivArrow2
                val ivArrow2 = Y.j(parent, R.id.ivArrow2) as AppCompatImageView?
                if (ivArrow2 != null) {
                    id = R.id.secondStageViewText
                    val secondStageViewText = Y.j(parent, R.id.secondStageViewText) as AppCompatTextView?
                    if (secondStageViewText != null) {
                        id = R.id.thirdStageViewText
                        val thirdStageViewText = Y.j(parent, R.id.thirdStageViewText) as AppCompatTextView?
                        if (thirdStageViewText != null) {
                            // Arguments are the root, the second arrow, then the three stage texts
                            // in order.
                            return ViewSetLockStageBinding(
                                parent,
                                ivArrow2,
                                firstStageViewText,
                                secondStageViewText,
                                thirdStageViewText
                            )
                        }
                    }
                }
            }
        }
        // Reached on the first null result; for example, if secondStageViewText is missing, id
        // still holds R.id.secondStageViewText.
        val resourceName = parent.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        val instance: SetLockStageInflater = SetLockStageInflater()
    }
}
