/*
 * Inflates the permission statistics item layout into the given parent and returns a
 * ButtonBarBinding holding the parent and the action button. The action button, description and
 * title views are checked in that order, and the first missing one's resource name goes into a
 * NullPointerException.
 */
package code.list.view.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Y
import code.databinding.ButtonBarBinding
import antivirus.virus.cleaner.clean.vpn.booster.R

class PermissionStatisticsInflater : (LayoutInflater, ViewGroup) -> ButtonBarBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): ButtonBarBinding {
        inflater.inflate(R.layout.view_optimization_permission_statistics_item, group)
        // id of the first required view that is missing
        var missingId = R.id.actionButton
        val actionButton = Y.j(group, R.id.actionButton) as AppCompatButton?
        if (actionButton != null) {
            missingId = R.id.tvDescription
            // The description and title views must be present but are not kept in the binding.
            if (Y.j(group, R.id.tvDescription) as TextView? != null) {
                missingId = R.id.tvTitle
                if (Y.j(group, R.id.tvTitle) as TextView? != null) {
                    return ButtonBarBinding(group, actionButton)
                }
            }
        }
        val resourceName = group.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        val instance = PermissionStatisticsInflater()
    }
}
