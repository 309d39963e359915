/*
 * Inflates view_more_item_card into parent and builds a ViewMoreItemCardBinding rooted at parent,
 * for use by MoreItemCardView's init. Eight ids are checked in a fixed order through Y.j, each
 * cast and null-checked in nested ifs; the first null stops the chain and its resource name is
 * thrown in a NullPointerException. Only six of the eight views reach the binding.
 */
package code.ui.widget.more

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Y

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.databinding.ViewMoreItemCardBinding

object ItemCardInflater : Function2<LayoutInflater, ViewGroup, ViewMoreItemCardBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewMoreItemCardBinding {
        // The two-argument inflate with a non-null root attaches the views to parent, so parent
        // serves as the binding root.
        inflater.inflate(R.layout.view_more_item_card, parent)

        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.actionButtonGreen
        // id is updated before each check, so if, say, titleView is absent, id is R.id.titleView
        // and warningView is never checked.
        val actionButtonGreen = Y.j(parent, R.id.actionButtonGreen) as AppCompatButton?
        if (actionButtonGreen != null) {
            id = R.id.actionButtonPink
            val actionButtonPink = Y.j(parent, R.id.actionButtonPink) as AppCompatButton?
            if (actionButtonPink != null) {
                id = R.id.bottomGuideline
                // Both guidelines must exist but are not stored in the binding.
                if ((Y.j(parent, R.id.bottomGuideline) as Guideline?) != null) {
                    id = R.id.descView
                    val descView = Y.j(parent, R.id.descView) as AppCompatTextView?
                    if (descView != null) {
                        id = R.id.endGuideline
                        if ((Y.j(parent, R.id.endGuideline) as Guideline?) != null) {
                            id = R.id.imageView
                            val imageView = Y.j(parent, R.id.imageView) as AppCompatImageView?
                            if (imageView != null) {
                                id = R.id.titleView
                                val titleView = Y.j(parent, R.id.titleView) as AppCompatTextView?
                                if (titleView != null) {
                                    id = R.id.warningView
                                    val warningView = Y.j(parent, R.id.warningView) as AppCompatTextView?
                                    if (warningView != null) {
                                        // Arguments follow the binding constructor's order: root,
                                        // green and pink buttons, then desc, image, title and
                                        // warning views.
                                        return ViewMoreItemCardBinding(
                                            parent,
                                            actionButtonGreen,
                                            actionButtonPink,
                                            descView,
                                            imageView,
                                            titleView,
                                            warningView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields package:type/entry, making the message readable.
        val resourceName = parent.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
