/*
 * Inflates the acceleration status layout straight into a given parent and gathers its child views
 * into an AccelerationStatusBinding whose root is that parent. Each required view ID is checked in
 * a fixed order, and missingId is updated before every check. When a check fails, control falls
 * out of the nested ifs to a single throw that names the first absent ID. AccelerationStatusView
 * is the caller shown here: it passes this object to setupBinding in its init block.
 */
package code.ui.widget.optimization.statusView

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Y
import code.databinding.AccelerationStatusBinding
import code.ui.widget.common.SimpleAppBarView
import antivirus.virus.cleaner.clean.vpn.booster.R

// Inflates the layout into the parent and binds its required child views
object AccelerationStatusBindingInflater : (LayoutInflater, ViewGroup) -> AccelerationStatusBinding {

    /**
     * Returns a binding that holds 13 views. The vertical center guideline is also required but is
     * not kept, and the center block is looked up without being required. Any failed check ends in
     * a NullPointerException instead of a partial binding, so callers get either every field
     * non-null or no binding at all.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): AccelerationStatusBinding {
        // With two arguments and a non-null parent, LayoutInflater attaches the inflated views to
        // parent. So the later lookups run against parent, and the binding uses parent itself as
        // its root.
        inflater.inflate(R.layout.content_view_acceleration_status, parent)
        // missingId always holds the ID of the check that is running now; setting it before each
        // lookup is what lets the final throw name the right view.
        var missingId = R.id.actionButton
        // The nullable cast lets a missing view come back as null, but a view with this ID of
        // another class throws ClassCastException here rather than the NullPointerException below.
        val actionButton = Y.j(parent, R.id.actionButton) as AppCompatButton?
        if (actionButton != null) {
            missingId = R.id.appBar
            val appBar = Y.j(parent, R.id.appBar) as SimpleAppBarView?
            if (appBar != null) {
                missingId = R.id.appIconStoppingView
                val appIconStoppingView = Y.j(parent, R.id.appIconStoppingView) as AppCompatTextView?
                if (appIconStoppingView != null) {
                    missingId = R.id.appIconView
                    val appIconView = Y.j(parent, R.id.appIconView) as AppCompatImageView?
                    if (appIconView != null) {
                        missingId = R.id.appNameView
                        val appNameView = Y.j(parent, R.id.appNameView) as AppCompatTextView?
                        if (appNameView != null) {
                            // Optional view, not kept in the binding
                            Y.j(parent, R.id.centerBlock) as ConstraintLayout?
                            missingId = R.id.contentMainTextView
                            val contentMainTextView = Y.j(parent, R.id.contentMainTextView) as AppCompatTextView?
                            if (contentMainTextView != null) {
                                missingId = R.id.contentTextView
                                val contentTextView = Y.j(parent, R.id.contentTextView) as AppCompatTextView?
                                if (contentTextView != null) {
                                    missingId = R.id.next1AppIconView
                                    val next1AppIconView = Y.j(parent, R.id.next1AppIconView) as AppCompatImageView?
                                    if (next1AppIconView != null) {
                                        missingId = R.id.next2AppIconView
                                        val next2AppIconView = Y.j(parent, R.id.next2AppIconView) as AppCompatImageView?
                                        if (next2AppIconView != null) {
                                            missingId = R.id.next3AppIconView
                                            val next3AppIconView = Y.j(parent, R.id.next3AppIconView) as AppCompatImageView?
                                            if (next3AppIconView != null) {
                                                missingId = R.id.next4AppIconView
                                                val next4AppIconView = Y.j(parent, R.id.next4AppIconView) as AppCompatImageView?
                                                if (next4AppIconView != null) {
                                                    missingId = R.id.progressTextView
                                                    val progressTextView = Y.j(parent, R.id.progressTextView) as AppCompatTextView?
                                                    if (progressTextView != null) {
                                                        missingId = R.id.progressView
                                                        val progressView = Y.j(parent, R.id.progressView) as ProgressBar?
                                                        if (progressView != null) {
                                                            missingId = R.id.verticalCenterGuideline
                                                            // Only presence is checked here; the guideline is
                                                            // not passed to the binding.
                                                            if (Y.j(parent, R.id.verticalCenterGuideline) as Guideline? != null) {
                                                                // Arguments are positional, so their order must
                                                                // match the AccelerationStatusBinding constructor
                                                                // exactly.
                                                                return AccelerationStatusBinding(
                                                                    parent,
                                                                    actionButton,
                                                                    appBar,
                                                                    appIconStoppingView,
                                                                    appIconView,
                                                                    appNameView,
                                                                    contentMainTextView,
                                                                    contentTextView,
                                                                    next1AppIconView,
                                                                    next2AppIconView,
                                                                    next3AppIconView,
                                                                    next4AppIconView,
                                                                    progressTextView,
                                                                    progressView
                                                                )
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
        // Reached only when some check returned null. For example, if actionButton and appBar are
        // found but appIconStoppingView is not, missingId is R.id.appIconStoppingView and
        // getResourceName yields its full name in the package:id/appIconStoppingView form.
        val resourceName = parent.resources.getResourceName(missingId)
        // Thrown out of invoke, so the failure surfaces wherever the binding is built, which for
        // AccelerationStatusView is its init block.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
