/*
 * Inflates view_threat_item into parent and builds a ViewThreatItemBinding from its child views.
 * Each required ID is looked up in turn through Y.j, and id is updated before every lookup. When
 * any result is null, the search stops and the exception names the ID that failed. The binding's
 * root is parent itself, because the layout is attached to it as children.
 */
package code.list.view.protection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewThreatItemBinding

/**
 * Implementing the function type lets this stateless object be passed wherever a (LayoutInflater,
 * ViewGroup) -> ViewThreatItemBinding factory is expected.
 */
object ViewThreatItemBindingInflater : (LayoutInflater, ViewGroup) -> ViewThreatItemBinding {

    override operator fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) : ViewThreatItemBinding {
        // With a non-null root, inflate attaches the new views to parent. Its return value is not
        // kept because every lookup goes through parent.
        layoutInflater.inflate(R.layout.view_threat_item, parent)
        // id always holds the ID being checked, so the throw at the end can report which view was
        // missing.
        var id = R.id.appIconView
        val appIconView: AppCompatImageView? = Y.j(parent, id)
        if (appIconView != null) {
            id = R.id.bgView
            val bgView: AppCompatImageView? = Y.j(parent, id)
            if (bgView != null) {
                id = R.id.btnFixView
                val btnFixView: AppCompatButton? = Y.j(parent, id)
                if (btnFixView != null) {
                    id = R.id.btnIgnoreView
                    val btnIgnoreView: AppCompatButton? = Y.j(parent, id)
                    if (btnIgnoreView != null) {
                        id = R.id.descriptionView
                        val descriptionView: AppCompatTextView? = Y.j(parent, id)
                        if (descriptionView != null) {
                            id = R.id.iconView
                            val iconView: AppCompatImageView? = Y.j(parent, id)
                            if (iconView != null) {
                                id = R.id.imageView
                                // Required in the layout, but not kept in the binding
                                val imageView: ConstraintLayout? = Y.j(parent, id)
                                if (imageView != null) {
                                    id = R.id.llButtons
                                    val llButtons: ConstraintLayout? = Y.j(parent, id)
                                    if (llButtons != null) {
                                        id = R.id.refView
                                        // refView and virusIconView must also exist, or the
                                        // exception is thrown, but neither is passed to the
                                        // binding.
                                        val refView: AppCompatImageView? = Y.j(parent, id)
                                        if (refView != null) {
                                            id = R.id.statusView
                                            val statusView: AppCompatTextView? = Y.j(parent, id)
                                            if (statusView != null) {
                                                id = R.id.subTitleView
                                                val subTitleView: AppCompatTextView? = Y.j(parent, id)
                                                if (subTitleView != null) {
                                                    id = R.id.threatDescriptionView
                                                    val threatDescriptionView: AppCompatTextView? = Y.j(parent, id)
                                                    if (threatDescriptionView != null) {
                                                        id = R.id.threatLine
                                                        val threatLine: RelativeLayout? = Y.j(parent, id)
                                                        if (threatLine != null) {
                                                            id = R.id.titleView
                                                            val titleView: AppCompatTextView? = Y.j(parent, id)
                                                            if (titleView != null) {
                                                                id = R.id.virusIconView
                                                                val virusIconView: AppCompatImageView? = Y.j(parent, id)
                                                                if (virusIconView != null) {
                                                                    // Reached only when all fifteen lookups returned a
                                                                    // view. The thirteen kept views are passed in the
                                                                    // constructor's order, with parent as the root.
                                                                    return ViewThreatItemBinding(parent, appIconView, bgView, btnFixView, btnIgnoreView, descriptionView, iconView, llButtons, statusView, subTitleView, threatDescriptionView, threatLine, titleView)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first ID whose lookup returned null. getResourceName turns it into a
        // package:type/name string, so the message ends in something like id/titleView rather than
        // a bare number.
        throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(id)}")
    }
}
