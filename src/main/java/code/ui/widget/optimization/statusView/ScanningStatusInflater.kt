/*
 * Inflates the scanning status layout into the given parent and returns an AnimationViewBinding
 * rooted at that parent with its animation and text views. The binding is returned only if both
 * IDs are found; otherwise an exception names the missing one.
 */
package code.ui.widget.optimization.statusView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.AnimationViewBinding
import code.ui.widget.animation.AnimationView

object ScanningStatusInflater : (LayoutInflater, ViewGroup) -> AnimationViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): AnimationViewBinding {
        val rootView = parent
        inflater.inflate(R.layout.view_scanning_status, rootView)
        // Becomes R.id.textView once the animation view is found, so the message names whichever
        // lookup failed.
        var missingId = R.id.animationView
        ViewBindings.findChildViewById<AnimationView>(parent, R.id.animationView)?.let { animationView ->
        missingId = R.id.textView
        ViewBindings.findChildViewById<AppCompatTextView>(parent, R.id.textView)?.let { textView ->
            return AnimationViewBinding(
                rootView,
                animationView,
                textView
            )
        } }
        val missingResourceId = parent.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingResourceId")
    }
}
