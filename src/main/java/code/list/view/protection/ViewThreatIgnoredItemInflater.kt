/*
 * Builds the ignored-threat row binding after inflating its layout into root. Each id is passed
 * with root to Y.j, and the result is cast to its expected widget type. A null result throws
 * NullPointerException carrying the id's resource name, and a different widget type throws
 * ClassCastException, so the layout and this list must change together.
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
import code.databinding.ViewThreatIgnoredItemBinding
import antivirus.virus.cleaner.clean.vpn.booster.R

/**
 * LayoutInflater.inflate with a non-null root attaches the inflated views to root, and root itself
 * becomes the binding's first argument. Three ids, imageView, refView and virusIconView, are only
 * checked and not kept. The nine kept views follow in alphabetical id order from appIconView to
 * titleView. The binding takes them by position, so a new view needs both a check line and an
 * argument in the matching slot.
 */
object ViewThreatIgnoredItemInflater {
    // Inflates the layout into root and requires every child view to be present.
    val INFLATER: (layoutInflater: LayoutInflater, root: ViewGroup) -> ViewThreatIgnoredItemBinding = { layoutInflater, root ->
        layoutInflater.inflate(R.layout.view_threat_ignored_item, root)
        val appIconView = Y.j(root, R.id.appIconView) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.appIconView)}")
        val bgView = Y.j(root, R.id.bgView) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bgView)}")
        val btnFixView = Y.j(root, R.id.btnFixView) as AppCompatButton? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btnFixView)}")
        val iconView = Y.j(root, R.id.iconView) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iconView)}")
        Y.j(root, R.id.imageView) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.imageView)}")
        Y.j(root, R.id.refView) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.refView)}")
        val statusView = Y.j(root, R.id.statusView) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.statusView)}")
        val subTitleView = Y.j(root, R.id.subTitleView) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.subTitleView)}")
        val threatDescriptionView = Y.j(root, R.id.threatDescriptionView) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.threatDescriptionView)}")
        val threatLine = Y.j(root, R.id.threatLine) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.threatLine)}")
        val titleView = Y.j(root, R.id.titleView) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.titleView)}")
        Y.j(root, R.id.virusIconView) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.virusIconView)}")
        ViewThreatIgnoredItemBinding(
            root,
            appIconView,
            bgView,
            btnFixView,
            iconView,
            statusView,
            subTitleView,
            threatDescriptionView,
            threatLine,
            titleView
        )
    }
}
