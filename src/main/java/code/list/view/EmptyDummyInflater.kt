/*
 * Inflates the empty dummy layout into parent and wraps parent in a SwitchableCardBinding, looking
 * up no child views.
 */
package code.list.view

import android.view.LayoutInflater
import android.view.ViewGroup

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.databinding.SwitchableCardBinding

val EmptyDummyInflater: (LayoutInflater, ViewGroup) -> SwitchableCardBinding = { inflater: LayoutInflater, parent: ViewGroup ->
    inflater.inflate(R.layout.view_empty_dummy, parent)
    SwitchableCardBinding(parent, 0)
}
