/*
 * Inflates the interactive path item layout into parent and returns a SingleTextBinding around
 * parent and its titleView. When Y.j yields null for that id, a NullPointerException naming the
 * resource is thrown instead.
 */
package code.list.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.databinding.SingleTextBinding

val InteractivePathItemInflater: (LayoutInflater, ViewGroup) -> SingleTextBinding = { inflater: LayoutInflater, parent: ViewGroup ->
    inflater.inflate(R.layout.view_interactive_path_item, parent)
    val titleView: AppCompatTextView = Y.j(parent, R.id.titleView)
        ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(R.id.titleView))
    SingleTextBinding(parent, titleView)
}
