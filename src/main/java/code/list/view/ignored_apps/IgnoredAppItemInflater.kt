/*
 * Inflates the ignored-app row layout into a given parent and builds a ViewIgnoredAppItemBinding
 * from its icon, checkbox and title views, serving as a (LayoutInflater, ViewGroup) function.
 * Views are looked up in that order, and the first null result ends the chain with a
 * NullPointerException naming its id.
 */
package code.list.view.ignored_apps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewIgnoredAppItemBinding
import com.google.android.material.checkbox.MaterialCheckBox

class IgnoredAppItemInflater : (
        LayoutInflater, @JvmSuppressWildcards ViewGroup
) -> ViewIgnoredAppItemBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewIgnoredAppItemBinding {
        // The layout is attached to parent, which then serves as the root handed to the binding.
        inflater.inflate(R.layout.view_ignored_app_item, parent)
        // id of the view looked up last, reported when it is missing
        var missingId = R.id.iconView
        val iconView: AppCompatImageView? = Y.j(parent, R.id.iconView)
        if (iconView != null) {
            missingId = R.id.selectedCheckbox
            val selectedCheckbox: MaterialCheckBox? = Y.j(parent, R.id.selectedCheckbox)
            if (selectedCheckbox != null) {
                missingId = R.id.titleView
                val titleView: AppCompatTextView? = Y.j(parent, R.id.titleView)
                if (titleView != null) {
                    // This is reached only when all three lookups are non-null. For example, a
                    // null titleView skips it, and the message names R.id.titleView's resource.
                    return ViewIgnoredAppItemBinding(parent, iconView, selectedCheckbox, titleView)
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
        val INFLATER = IgnoredAppItemInflater()

    }
}
