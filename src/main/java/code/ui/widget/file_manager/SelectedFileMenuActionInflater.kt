/*
 * Builds the binding for one selected-file menu action. The action layout is inflated into parent,
 * then its icon and label views are required by ID and cast, and both go to the binding with
 * parent as its root. A missing ID throws NullPointerException with the resource name, and a wrong
 * view type throws ClassCastException.
 */
package code.ui.widget.file_manager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewSelectedFileMenuActionBinding

class SelectedFileMenuActionInflater : (LayoutInflater, ViewGroup) -> ViewSelectedFileMenuActionBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewSelectedFileMenuActionBinding {
        inflater.inflate(R.layout.view_selected_file_menu_action, parent)
        val iconView: AppCompatImageView = Y.j(parent, R.id.iconView) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.iconView)))

        val labelView: AppCompatTextView = Y.j(parent, R.id.labelView) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(R.id.labelView)))

        return ViewSelectedFileMenuActionBinding(parent, iconView, labelView)
    }

    companion object {
        val INSTANCE: SelectedFileMenuActionInflater = SelectedFileMenuActionInflater()
    }
}
