/*
 * A stateless function object that inflates ViewCurrentLocationBinding into the given parent,
 * passed by VpnLocationView to inflateLayout.
 */
package code.ui.widget.vpn

import android.view.LayoutInflater
import android.view.ViewGroup
import code.databinding.ViewCurrentLocationBinding

object CurrentLocationViewInflater : (LayoutInflater, ViewGroup) -> ViewCurrentLocationBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewCurrentLocationBinding {
        return ViewCurrentLocationBinding.inflate(inflater, parent)
    }
}
