/*
 * Inflates the simple app bar layout into the root and builds its binding after checking closeBtn
 * and then titleView. The first null result stops the checks, and its resource name is thrown in a
 * NullPointerException.
 */
package code.ui.widget.common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewSimpleAppBarBinding

object SimpleAppBarBindingFactory : (LayoutInflater, ViewGroup) -> ViewSimpleAppBarBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ViewSimpleAppBarBinding {
        // Passing root to inflate attaches the inflated views to it, and root itself becomes the
        // binding's root.
        inflater.inflate(R.layout.view_simple_app_bar, root)
        // Remember the id being looked up so a missing view can be reported
        var id = R.id.closeBtn
        val closeBtn = Y.j(root, R.id.closeBtn) as ImageButton?
        if (closeBtn != null) {
            id = R.id.titleView
            val titleView = Y.j(root, R.id.titleView) as AppCompatTextView?
            if (titleView != null) {
                return ViewSimpleAppBarBinding(root, closeBtn, titleView)
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
