/*
 * Same approach as the plain menu inflater with a switch added: the layout's children are inflated
 * into the parent and looked up by ID into a binding whose root is that parent.
 */
package code.list.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBindings
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ImageSwitchTextBinding

/**
 * Inflates view_options_menu_item_with_switch (icon, title and switch) into the row view.
 */
object OptionsMenuItemWithSwitchInflater {
    /**
     * Children are looked up in the order image, switch, text. The first missing one throws a
     * NullPointerException naming its ID, so a binding with a null child is never built.
     */
    @JvmField
    val INFLATER: (LayoutInflater, ViewGroup) -> ImageSwitchTextBinding = { inflater, parent ->
        inflater.inflate(R.layout.view_options_menu_item_with_switch, parent)
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(parent, R.id.imageView)
            ?: throw OptionsMenuItemInflater.missing(parent, R.id.imageView)
        val switchView = ViewBindings.findChildViewById<SwitchCompat>(parent, R.id.switchView)
            ?: throw OptionsMenuItemInflater.missing(parent, R.id.switchView)
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(parent, R.id.textView)
            ?: throw OptionsMenuItemInflater.missing(parent, R.id.textView)
        ImageSwitchTextBinding(parent, imageView, switchView, textView)
    }
}
