/*
 * Inflates the antivirus settings info layout into the given parent, which also serves as the root
 * of the returned ViewAntivirusSettingsInfoItemBinding. The icon, text and title views are fetched
 * with findViewByIdNecessary, their types inferred from the constructor. A NullPointerException
 * naming the resource is thrown for any absent ID.
 */
package code.ui.widget.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewAntivirusSettingsInfoItemBinding

object ViewAntivirusSettingsInfoItemInflater : (LayoutInflater, ViewGroup) -> ViewAntivirusSettingsInfoItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewAntivirusSettingsInfoItemBinding {
        inflater.inflate(R.layout.view_antivirus_settings_info_item, parent)
        val root = parent
        // The arguments are positional in the order icon, text, title, and must track the binding
        // constructor.
        return ViewAntivirusSettingsInfoItemBinding(root, root.findViewByIdNecessary(R.id.iconView), root.findViewByIdNecessary(R.id.textView), root.findViewByIdNecessary(R.id.titleView),)
    }

    // Looks up a required child view; fails with the missing ID's resource name
    private inline fun <reified T : View> ViewGroup.findViewByIdNecessary(id: Int): T =
        Y.j(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
