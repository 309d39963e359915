/*
 * Inflates the settings-item layout into the given parent and wraps it in a
 * ViewSettingsItemBinding rooted at that parent. The icon, title and value views are looked up by
 * findViewByIdNecessary, with types taken from the binding constructor. If any is missing, a
 * NullPointerException naming its resource ID is thrown.
 */
package code.ui.widget.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewSettingsItemBinding

object SettingsItemInflater : (LayoutInflater, ViewGroup) -> ViewSettingsItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewSettingsItemBinding {
        inflater.inflate(R.layout.view_settings_item, parent)
        val root = parent
        // The arguments stay positional, so they must match the constructor's order: icon, title,
        // value.
        return ViewSettingsItemBinding(root, root.findViewByIdNecessary(R.id.iconView), root.findViewByIdNecessary(R.id.titleView), root.findViewByIdNecessary(R.id.valueView),)
    }

    // Looks up a required child view; fails with the missing ID's resource name
    private inline fun <reified T : View> ViewGroup.findViewByIdNecessary(id: Int): T =
        Y.j(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
