/*
 * Inflates the notifications blocker row layout into a given parent and returns a
 * ViewNotificationsBlockerItemBinding that holds the icon, more button, selection checkbox and
 * title. The children are checked one after another, and the first one missing ends the call with
 * a NullPointerException that names its resource.
 */
package code.list.view.notifications_blocker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewNotificationsBlockerItemBinding
import com.google.android.material.checkbox.MaterialCheckBox

object NotificationsBlockerItemInflater : (LayoutInflater, ViewGroup) -> ViewNotificationsBlockerItemBinding {
    // Inflates the item layout into the group and binds its required child views.
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): ViewNotificationsBlockerItemBinding {
        // The two-argument inflate with a non-null parent attaches the inflated views to group, so
        // the lookups below search group, and group becomes the binding's root.
        inflater.inflate(R.layout.view_notifications_blocker_item, group)
        // id always holds the child currently being checked, so the error names the first missing
        // one: if iconView is found but moreButton is not, id is R.id.moreButton.
        var id = R.id.iconView
        val iconView = Y.j(group, R.id.iconView) as AppCompatImageView?
        if (iconView != null) {
            id = R.id.moreButton
            val moreButton = Y.j(group, R.id.moreButton) as AppCompatImageView?
            if (moreButton != null) {
                id = R.id.selectedCheckbox
                val selectedCheckbox = Y.j(group, R.id.selectedCheckbox) as MaterialCheckBox?
                if (selectedCheckbox != null) {
                    id = R.id.titleView
                    val titleView = Y.j(group, R.id.titleView) as AppCompatTextView?
                    if (titleView != null) {
                        return ViewNotificationsBlockerItemBinding(group, iconView, moreButton, selectedCheckbox, titleView)
                    }
                }
            }
        }
        val resourceName = group.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
