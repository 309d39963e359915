/*
 * Inflates the optimization header layout into the given parent and builds its binding, checking
 * that the checkbox, title and count views exist, in that order. The first one not found has its
 * resource name put into a NullPointerException. A shared instance in the companion serves as the
 * inflater function.
 */
package code.list.view.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import code.databinding.ViewOptimizationHeaderBinding
import com.google.android.material.checkbox.MaterialCheckBox
import antivirus.virus.cleaner.clean.vpn.booster.R

class OptimizationHeaderInflater : (LayoutInflater, ViewGroup) -> ViewOptimizationHeaderBinding {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup): ViewOptimizationHeaderBinding {
        // A non-null root attaches the inflated views to the group, so the lookups below search
        // the group itself.
        inflater.inflate(R.layout.view_optimization_header, group)
        // id of the first required view that is missing
        var missingId = R.id.selectedCheckbox
        val selectedCheckbox = Y.j(group, R.id.selectedCheckbox) as MaterialCheckBox?
        if (selectedCheckbox != null) {
            missingId = R.id.titleView
            // The title view must be present but is not kept in the binding.
            if (Y.j(group, R.id.titleView) as AppCompatTextView? != null) {
                missingId = R.id.totalCountView
                val totalCountView = Y.j(group, R.id.totalCountView) as AppCompatTextView?
                if (totalCountView != null) {
                    return ViewOptimizationHeaderBinding(group, selectedCheckbox, totalCountView)
                }
            }
        }
        val resourceName = group.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        val instance = OptimizationHeaderInflater()
    }
}
