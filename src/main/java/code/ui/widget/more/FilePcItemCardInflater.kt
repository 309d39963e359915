/*
 * Inflates view_more_file_pc_item_card into the given parent and builds its binding, with parent
 * as the root. Each required id is passed with parent to Y.j, cast to its widget type and
 * null-checked, one at a time in a fixed order inside nested ifs. The first null ends the chain,
 * and that id's resource name goes into a NullPointerException. All eleven checks must pass, but
 * only eight views are handed to the binding.
 */
package code.ui.widget.more

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Y

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.databinding.ViewMoreFilePcItemCardBinding

/**
 * As a Function2 object it can be passed around as a plain (LayoutInflater, ViewGroup) to binding
 * function, holding no state between calls.
 */
object FilePcItemCardInflater : Function2<LayoutInflater, ViewGroup, ViewMoreFilePcItemCardBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewMoreFilePcItemCardBinding {
        // With a non-null root, the two-argument inflate attaches the inflated views to parent,
        // which is why parent is both the search root below and the binding's root.
        inflater.inflate(R.layout.view_more_file_pc_item_card, parent)

        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.actionButton
        // Every step sets id before its check, so after a failure id names exactly the first
        // missing view; for example, if connectionIpView is absent, id stays R.id.connectionIpView
        // and every later check is skipped.
        val actionButton = Y.j(parent, R.id.actionButton) as AppCompatButton?
        if (actionButton != null) {
            id = R.id.actionButtonRed
            val actionButtonRed = Y.j(parent, R.id.actionButtonRed) as AppCompatButton?
            if (actionButtonRed != null) {
                id = R.id.bottomGuideline
                // The two guidelines and progressTextView only have to exist; their references are
                // not kept in the binding.
                if ((Y.j(parent, R.id.bottomGuideline) as Guideline?) != null) {
                    id = R.id.connectionIpView
                    val connectionIpView = Y.j(parent, R.id.connectionIpView) as AppCompatTextView?
                    if (connectionIpView != null) {
                        id = R.id.descView
                        val descView = Y.j(parent, R.id.descView) as AppCompatTextView?
                        if (descView != null) {
                            id = R.id.endGuideline
                            if ((Y.j(parent, R.id.endGuideline) as Guideline?) != null) {
                                id = R.id.imageView
                                val imageView = Y.j(parent, R.id.imageView) as AppCompatImageView?
                                if (imageView != null) {
                                    id = R.id.progressTextView
                                    if ((Y.j(parent, R.id.progressTextView) as AppCompatTextView?) != null) {
                                        id = R.id.progressView
                                        // A result of the wrong widget type throws
                                        // ClassCastException from the cast, not the
                                        // NullPointerException below.
                                        val progressView = Y.j(parent, R.id.progressView) as ProgressBar?
                                        if (progressView != null) {
                                            id = R.id.terminateButton
                                            val terminateButton = Y.j(parent, R.id.terminateButton) as RelativeLayout?
                                            if (terminateButton != null) {
                                                id = R.id.titleView
                                                val titleView = Y.j(parent, R.id.titleView) as AppCompatTextView?
                                                if (titleView != null) {
                                                    // Reached only when all eleven checks pass; the
                                                    // constructor takes parent followed by the eight
                                                    // kept views in this order.
                                                    return ViewMoreFilePcItemCardBinding(
                                                        parent,
                                                        actionButton,
                                                        actionButtonRed,
                                                        connectionIpView,
                                                        descView,
                                                        imageView,
                                                        progressView,
                                                        terminateButton,
                                                        titleView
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
        // getResourceName returns the package:type/entry form, so the message names the missing
        // view in readable form.
        val resourceName = parent.resources.getResourceName(id)
        // Nothing partial is ever returned: a layout lacking any required child fails here during
        // inflation.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
