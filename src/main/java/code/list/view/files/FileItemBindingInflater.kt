/*
 * Inflates the file item layout into a given parent and builds a ViewFileItemBinding from four
 * child views, serving as a (LayoutInflater, ViewGroup) function. The lookups run in a fixed
 * order: iconView, mainConstraintLayout, nameView, sizeGuideline. The first one that returns null
 * ends the chain with a NullPointerException that names that view's id.
 */
package code.list.view.files

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewFileItemBinding
import code.ui.widget.file_manager.FileIconView

class FileItemBindingInflater : (
        LayoutInflater, @JvmSuppressWildcards ViewGroup
) -> ViewFileItemBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewFileItemBinding {
        // The layout is attached to parent itself, and parent is then the root handed to the
        // binding, so the caller supplies the container view.
        inflater.inflate(R.layout.view_file_item, parent)
        // id of the view looked up last, reported when it is missing
        var missingId = R.id.iconView
        val iconView: FileIconView? = Y.j(parent, R.id.iconView)
        if (iconView != null) {
            missingId = R.id.mainConstraintLayout
            val mainConstraintLayout: ConstraintLayout? = Y.j(parent, R.id.mainConstraintLayout)
            if (mainConstraintLayout != null) {
                missingId = R.id.nameView
                val nameView: AppCompatTextView? = Y.j(parent, R.id.nameView)
                if (nameView != null) {
                    missingId = R.id.sizeGuideline
                    val sizeGuideline: View? = Y.j(parent, R.id.sizeGuideline)
                    if (sizeGuideline != null) {
                        // This is reached only when all four lookups are non-null. For example, a
                        // null nameView skips it and leaves missingId at R.id.nameView, whose
                        // resource name then appears in the message.
                        return ViewFileItemBinding(parent, iconView, mainConstraintLayout, nameView, sizeGuideline)
                    }
                }
            }
        }
        val resourceName = parent.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {

        /**
         * The inflater holds no state, so one shared instance serves every call.
         */
        val INFLATER = FileItemBindingInflater()

    }
}
