/*
 * Inflates the almost-finished status layout into the given parent and wraps its views in an
 * AnimationAppBarBinding whose root is that parent. The nested let calls reach the constructor
 * only when all six required lookups succeed; otherwise control falls through to an exception
 * naming the first ID not found.
 */
package code.ui.widget.optimization.statusView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.AnimationAppBarBinding
import code.ui.widget.animation.AnimationView
import code.ui.widget.common.SimpleAppBarView

object AlmostFinishedStatusInflater : (LayoutInflater, ViewGroup) -> AnimationAppBarBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): AnimationAppBarBinding {
        val rootView = parent
        inflater.inflate(R.layout.view_almost_finished_status, rootView)
        // missingId is reassigned just before each lookup, so when a lookup returns null it still
        // holds that view's ID; with actionButton and animationView present but appBar absent, it
        // ends as R.id.appBar.
        var missingId = R.id.actionButton
        ViewBindings.findChildViewById<AppCompatButton>(parent, R.id.actionButton)?.let { actionButton ->
        missingId = R.id.animationView
        ViewBindings.findChildViewById<AnimationView>(parent, R.id.animationView)?.let { animationView ->
        missingId = R.id.appBar
        ViewBindings.findChildViewById<SimpleAppBarView>(parent, R.id.appBar)?.let { appBar ->
        missingId = R.id.mainTextView
        ViewBindings.findChildViewById<AppCompatTextView>(parent, R.id.mainTextView)?.let { mainTextView ->
        missingId = R.id.percentView
        ViewBindings.findChildViewById<AppCompatTextView>(parent, R.id.percentView)?.let { percentView ->
        missingId = R.id.secondaryTextView
        ViewBindings.findChildViewById<AppCompatTextView>(parent, R.id.secondaryTextView)?.let { secondaryTextView ->
            return AnimationAppBarBinding(
                rootView,
                actionButton,
                animationView,
                appBar,
                mainTextView,
                percentView,
                secondaryTextView
            )
        } } } } } }
        // getResourceName turns the numeric ID into its resource name for the message.
        val missingResourceId = parent.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingResourceId")
    }
}
