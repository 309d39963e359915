/*
 * Inflates the battery optimization row layout into a parent and collects its padding view, file
 * icon, more button, checkbox, subtitle, time text, time group and title into a
 * ViewOptimizationBatteryItemBinding. The children are checked strictly in a fixed order, and the
 * first one missing stops the call with a NullPointerException that names that child's resource.
 */
package code.list.view.optimization

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewOptimizationBatteryItemBinding
import code.ui.widget.file_manager.FileIconView
import com.google.android.material.checkbox.MaterialCheckBox

object BatteryItemInflater : (LayoutInflater, ViewGroup) -> ViewOptimizationBatteryItemBinding {
    // Inflates the item layout into the group and binds its required child views.
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): ViewOptimizationBatteryItemBinding {
        // The two-argument inflate with a non-null parent attaches the children to group, so group
        // is both the search scope and the binding root.
        inflater.inflate(R.layout.view_optimization_battery_item, group)
        // id is moved forward before each lookup; if everything up to subTitleView exists but
        // timeIcon does not, the message names R.id.timeIcon.
        var id = R.id.altEndPadding
        // altEndPadding is only needed as a plain View, because the row view only toggles its
        // visibility against the more button.
        val altEndPadding = Y.j<View>(group, R.id.altEndPadding)
        if (altEndPadding != null) {
            id = R.id.iconView
            val iconView = Y.j(group, R.id.iconView) as FileIconView?
            if (iconView != null) {
                id = R.id.moreButton
                val moreButton = Y.j(group, R.id.moreButton) as AppCompatImageView?
                if (moreButton != null) {
                    id = R.id.selectedCheckbox
                    val selectedCheckbox = Y.j(group, R.id.selectedCheckbox) as MaterialCheckBox?
                    if (selectedCheckbox != null) {
                        id = R.id.subTitleView
                        val subTitleView = Y.j(group, R.id.subTitleView) as AppCompatTextView?
                        if (subTitleView != null) {
                            id = R.id.timeIcon
                            // timeIcon must exist for inflation to succeed, but it is not stored
                            // in the binding; its visibility is expected to follow timeViewGroup.
                            if ((Y.j(group, R.id.timeIcon) as AppCompatImageView?) != null) {
                                id = R.id.timeView
                                val timeView = Y.j(group, R.id.timeView) as AppCompatTextView?
                                if (timeView != null) {
                                    id = R.id.timeViewGroup
                                    // A ConstraintLayout Group lets a single visibility call show
                                    // or hide every view it references.
                                    val timeViewGroup = Y.j(group, R.id.timeViewGroup) as Group?
                                    if (timeViewGroup != null) {
                                        id = R.id.titleView
                                        val titleView = Y.j(group, R.id.titleView) as AppCompatTextView?
                                        if (titleView != null) {
                                            // The arguments follow the binding's constructor
                                            // order, so adding a child means updating both the
                                            // checks above and this call.
                                            return ViewOptimizationBatteryItemBinding(
                                                group,
                                                altEndPadding,
                                                iconView,
                                                moreButton,
                                                selectedCheckbox,
                                                subTitleView,
                                                timeView,
                                                timeViewGroup,
                                                titleView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = group.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
