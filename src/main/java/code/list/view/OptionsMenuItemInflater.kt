/*
 * Hand-written view binding. The menu row layout is inflated into the given parent, which then
 * serves as the binding's root, and its two children are looked up by ID.
 */
package code.list.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ImageTextItemBinding2

/**
 * Inflates view_options_menu_item (icon and title) into the row view.
 */
object OptionsMenuItemInflater {
    /**
     * Inflating with a parent attaches the layout's children to that parent. A missing child
     * throws at once, so a binding with a null view is never returned.
     */
    @JvmField
    val INFLATER: (LayoutInflater, ViewGroup) -> ImageTextItemBinding2 = { inflater, parent ->
        inflater.inflate(R.layout.view_options_menu_item, parent)
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(parent, R.id.imageView)
            ?: throw missing(parent, R.id.imageView)
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(parent, R.id.textView)
            ?: throw missing(parent, R.id.textView)
        ImageTextItemBinding2(parent, imageView, textView)
    }

    /**
     * Shared by the other inflaters; the message holds the resource name of the ID, so it shows
     * which child was missing.
     */
    internal fun missing(parent: ViewGroup, id: Int) =
        NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(id)}")
}
