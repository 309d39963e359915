/*
 * Builds the view binding for a single notification history row: it inflates the layout into the
 * given parent, then fetches five required children in a fixed order and returns them wrapped
 * together. The first child that comes back null stops the build with an exception. INFLATOR is
 * one shared instance; the class keeps no state between calls.
 */
package code.list.view.notifications_blocker

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewNotificationsBlockerHistoryItemBinding

internal class NotificationsBlockerHistoryItemBindingInflater :
	(LayoutInflater, ViewGroup) -> ViewNotificationsBlockerHistoryItemBinding {

	// Inflates the layout into the parent and binds its child views; a missing view is reported by its id name
	override fun invoke(layoutInflater: LayoutInflater, viewgroup: ViewGroup): ViewNotificationsBlockerHistoryItemBinding {
        layoutInflater.inflate(R.layout.view_notifications_blocker_history_item, viewgroup)
        // id tracks the child being fetched, so the error names the first one absent; for example,
        // with iconView, moreButton and tvDate present but tvDescription missing, the message
        // names tvDescription.
        var id = R.id.iconView
        val iconView = Y.j(viewgroup, R.id.iconView) as AppCompatImageView?
        if (iconView != null) {
            id = R.id.moreButton
            val moreButton = Y.j(viewgroup, R.id.moreButton) as AppCompatImageView?
            if (moreButton != null) {
                id = R.id.tvDate
                val tvDate = Y.j(viewgroup, R.id.tvDate) as AppCompatTextView?
                if (tvDate != null) {
                    id = R.id.tvDescription
                    val tvDescription = Y.j(viewgroup, R.id.tvDescription) as AppCompatTextView?
                    if (tvDescription != null) {
                        id = R.id.tvTitle
                        val tvTitle = Y.j(viewgroup, R.id.tvTitle) as AppCompatTextView?
                        if (tvTitle != null) {
                            // The parent itself becomes the binding root, since the layout was
                            // attached to it on inflation.
                            return ViewNotificationsBlockerHistoryItemBinding(viewgroup, iconView, moreButton, tvDate, tvDescription, tvTitle)
                        }
                    }
                }
            }
        }
        val resourceName = viewgroup.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

	companion object {
		val INFLATOR = NotificationsBlockerHistoryItemBindingInflater()
	}

}
