/*
 * Builds the binding for a battery-draining row by inflating its layout into the given parent and
 * reading each required child by id. The object is itself the inflater function, and INFLATER
 * exposes it under that function type. Views are checked in a fixed order, and the first one that
 * comes back null ends the build with a NullPointerException naming its resource.
 */
package code.list.view.battery

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.databinding.ViewBatteryDrainingAppItemBinding
import code.ui.widget.file_manager.FileIconView

object BatteryItemInflater : (LayoutInflater, ViewGroup) -> ViewBatteryDrainingAppItemBinding {
    /**
     * Returns the object itself, typed as the function so it can be passed where an inflater
     * lambda is expected.
     */
    val INFLATER: (LayoutInflater, ViewGroup) -> ViewBatteryDrainingAppItemBinding get() = this

    override fun invoke(inflater: LayoutInflater, groupView: ViewGroup): ViewBatteryDrainingAppItemBinding {
        // With a non-null root, LayoutInflater attaches the layout to groupView, so the lookups
        // below search groupView.
        inflater.inflate(R.layout.view_battery_draining_app_item, groupView)

        // Id of the first required view that is missing, reported below
        var missingId = R.id.consumptionView
        // Each result is cast to a nullable view type; a null leaves missingId on that view's id
        // and falls through to the throw.
        val consumptionView = Y.j(groupView, R.id.consumptionView) as AppCompatTextView?
        if (consumptionView != null) {
            missingId = R.id.iconView
            val iconView = Y.j(groupView, R.id.iconView) as FileIconView?
            if (iconView != null) {
                missingId = R.id.subTextView
                val subTextView = Y.j(groupView, R.id.subTextView) as AppCompatTextView?
                if (subTextView != null) {
                    missingId = R.id.subTitleIconView
                    val subTitleIconView = Y.j(groupView, R.id.subTitleIconView) as AppCompatImageView?
                    if (subTitleIconView != null) {
                        missingId = R.id.subTitleView
                        val subTitleView = Y.j(groupView, R.id.subTitleView) as AppCompatTextView?
                        if (subTitleView != null) {
                            missingId = R.id.titleView
                            val titleView = Y.j(groupView, R.id.titleView) as AppCompatTextView?
                            if (titleView != null) {
                                // groupView becomes the binding root, followed by the six views in
                                // the order they were checked.
                                return ViewBatteryDrainingAppItemBinding(
                                    groupView,
                                    consumptionView,
                                    iconView,
                                    subTextView,
                                    subTitleIconView,
                                    subTitleView,
                                    titleView
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message identifies
        // which view is absent.
        val resourceName = groupView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
