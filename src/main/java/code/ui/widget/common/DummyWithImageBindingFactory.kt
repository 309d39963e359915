/*
 * Inflates the dummy-with-image layout into the given root and builds a ViewDummyWithImageBinding
 * from it. The imageView and textView ids are checked in that order. The first null result ends
 * the checks, and its resource name is thrown in a NullPointerException.
 */
package code.ui.widget.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewDummyWithImageBinding

object DummyWithImageBindingFactory : (LayoutInflater, ViewGroup) -> ViewDummyWithImageBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ViewDummyWithImageBinding {
        inflater.inflate(R.layout.view_dummy_with_image, root)
        // Remember the id being looked up so a missing view can be reported
        var id = R.id.imageView
        val imageView = Y.j(root, R.id.imageView) as AppCompatImageView?
        if (imageView != null) {
            id = R.id.textView
            val textView = Y.j(root, R.id.textView) as AppCompatTextView?
            if (textView != null) {
                return ViewDummyWithImageBinding(root, imageView, textView)
            }
        }
        // If imageView is null, id still holds R.id.imageView, so the message names it. If only
        // textView is null, id was already moved to R.id.textView.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
