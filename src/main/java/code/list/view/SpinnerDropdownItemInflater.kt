/*
 * Binding factory for a secret question row that can be called as a function. It inflates the
 * layout into the parent and returns a binding that holds the parent and its text view.
 */
package code.list.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.TextItemBinding

/**
 * Inflates spinner_dropdown_item_question (one text) into the secret question row.
 */
object SpinnerDropdownItemInflater : (LayoutInflater, ViewGroup) -> TextItemBinding {
    /**
     * The parent becomes the binding's root; a missing text view throws through the shared missing
     * helper.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): TextItemBinding {
        inflater.inflate(R.layout.spinner_dropdown_item_question, parent)
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(parent, R.id.textView)
            ?: throw OptionsMenuItemInflater.missing(parent, R.id.textView)
        return TextItemBinding(parent, textView)
    }
}
