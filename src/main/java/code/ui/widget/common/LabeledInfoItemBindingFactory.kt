/*
 * Inflates the labeled info item layout into the root and builds its binding after checking
 * actionBtn, iconView, textView, titleBottomGuideline and titleView in that order. id is updated
 * before each check, so the NullPointerException names the resource of the first view that came
 * back null.
 */
package code.ui.widget.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewLabeledInfoItemBinding

object LabeledInfoItemBindingFactory : (LayoutInflater, ViewGroup) -> ViewLabeledInfoItemBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ViewLabeledInfoItemBinding {
        inflater.inflate(R.layout.view_labeled_info_item, root)
        // Remember the id being looked up so a missing view can be reported
        var id = R.id.actionBtn
        val actionBtn = Y.j(root, R.id.actionBtn) as AppCompatImageButton?
        if (actionBtn != null) {
            id = R.id.iconView
            val iconView = Y.j(root, R.id.iconView) as AppCompatImageView?
            if (iconView != null) {
                id = R.id.textView
                val textView = Y.j(root, R.id.textView) as AppCompatTextView?
                if (textView != null) {
                    id = R.id.titleBottomGuideline
                    // Kept as a plain View with no cast. It only has to be non-null before it is
                    // passed to the binding.
                    val titleBottomGuideline: View? = Y.j(root, R.id.titleBottomGuideline)
                    if (titleBottomGuideline != null) {
                        id = R.id.titleView
                        val titleView = Y.j(root, R.id.titleView) as AppCompatTextView?
                        if (titleView != null) {
                            return ViewLabeledInfoItemBinding(root, actionBtn, iconView, textView, titleBottomGuideline, titleView)
                        }
                    }
                }
            }
        }
        // For example, if every check through textView succeeds but the guideline is null, id
        // holds R.id.titleBottomGuideline here.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
