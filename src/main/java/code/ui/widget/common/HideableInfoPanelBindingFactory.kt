/*
 * Inflates the hideable info panel layout into the root and builds its binding, checking
 * appCompatImageView, closeBtn, textView and titleView in that order. The first null result stops
 * the checks, and its id's resource name is thrown in a NullPointerException.
 */
package code.ui.widget.common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewHideableInfoPanelBinding

object HideableInfoPanelBindingFactory : (LayoutInflater, ViewGroup) -> ViewHideableInfoPanelBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ViewHideableInfoPanelBinding {
        inflater.inflate(R.layout.view_hideable_info_panel, root)
        // Remember the id being looked up so a missing view can be reported
        var id = R.id.appCompatImageView
        // appCompatImageView only has to be non-null here. It is not kept, and the binding
        // receives only closeBtn, textView and titleView.
        if (Y.j(root, R.id.appCompatImageView) as AppCompatImageView? != null) {
            id = R.id.closeBtn
            val closeBtn = Y.j(root, R.id.closeBtn) as ImageButton?
            if (closeBtn != null) {
                id = R.id.textView
                val textView = Y.j(root, R.id.textView) as AppCompatTextView?
                if (textView != null) {
                    id = R.id.titleView
                    val titleView = Y.j(root, R.id.titleView) as AppCompatTextView?
                    if (titleView != null) {
                        return ViewHideableInfoPanelBinding(root, closeBtn, textView, titleView)
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
