/*
 * Inflates the cleaning status layout into the given parent and builds a SimpleAppBarScreenBinding
 * rooted at that parent. Required children are looked up by ID one after another inside nested let
 * calls. The binding is returned only when every one is found; otherwise the first absent ID is
 * reported in a thrown NullPointerException.
 */
package code.ui.widget.optimization.statusView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.SimpleAppBarScreenBinding
import code.ui.widget.common.SimpleAppBarView

object ContentViewCleaningStatusInflater : (LayoutInflater, ViewGroup) -> SimpleAppBarScreenBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SimpleAppBarScreenBinding {
        val rootView = parent
        // Inflating with a non-null root attaches the views to parent, so the lookups below search
        // parent directly.
        inflater.inflate(R.layout.content_view_cleaning_status, rootView)
        // Reassigned before each required lookup so that, when a lookup returns null, it names
        // that view; with the first five found and cleanInProgressImageView absent, it ends as
        // R.id.cleanInProgressImageView.
        var missingId = R.id.actionButton
        ViewBindings.findChildViewById<AppCompatButton>(parent, R.id.actionButton)?.let { actionButton ->
        missingId = R.id.appBar
        ViewBindings.findChildViewById<SimpleAppBarView>(parent, R.id.appBar)?.let { appBar ->
        missingId = R.id.appIconEndGuideline
        // Looked up as a plain View and passed on as such.
        ViewBindings.findChildViewById<View>(parent, R.id.appIconEndGuideline)?.let { appIconEndGuideline ->
        missingId = R.id.appIconView
        ViewBindings.findChildViewById<AppCompatImageView>(parent, R.id.appIconView)?.let { appIconView ->
        missingId = R.id.appNameView
        ViewBindings.findChildViewById<AppCompatTextView>(parent, R.id.appNameView)?.let { appNameView ->
        // the center block is optional and not kept in the binding
        val centerBlock = ViewBindings.findChildViewById<ConstraintLayout>(parent, R.id.centerBlock)
        missingId = R.id.cleanInProgressImageView
        ViewBindings.findChildViewById<AppCompatImageView>(parent, R.id.cleanInProgressImageView)?.let { cleanInProgressImageView ->
        missingId = R.id.contentMainTextView
        ViewBindings.findChildViewById<AppCompatTextView>(parent, R.id.contentMainTextView)?.let { contentMainTextView ->
        missingId = R.id.contentTextView
        ViewBindings.findChildViewById<AppCompatTextView>(parent, R.id.contentTextView)?.let { contentTextView ->
        missingId = R.id.progressTextView
        ViewBindings.findChildViewById<AppCompatTextView>(parent, R.id.progressTextView)?.let { progressTextView ->
        missingId = R.id.progressView
        ViewBindings.findChildViewById<ProgressBar>(parent, R.id.progressView)?.let { progressView ->
        missingId = R.id.verticalCenterGuideline
        // Required: when absent, inflation throws with this ID.
        ViewBindings.findChildViewById<Guideline>(parent, R.id.verticalCenterGuideline)?.let { verticalCenterGuideline ->
            return SimpleAppBarScreenBinding(
                rootView,
                actionButton,
                appBar,
                appIconEndGuideline,
                appIconView,
                appNameView,
                cleanInProgressImageView,
                contentMainTextView,
                contentTextView,
                progressTextView,
                progressView
            )
        } } } } } } } } } } }
        // Reached only when some required lookup returned null; getResourceName turns missingId
        // into a readable name for the message.
        val missingResourceId = parent.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingResourceId")
    }
}
