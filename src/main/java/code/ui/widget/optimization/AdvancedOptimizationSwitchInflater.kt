/*
 * Inflates the advanced-mode switch layout into the given root and wraps it in a
 * ViewAdvancedOptimizationSwitchBinding. Because inflate receives the root as its parent, the new
 * views are attached to rootView, so both lookups run against that root. Each result is cast to
 * its widget type, and a null result throws NullPointerException with the resource name of the
 * missing ID.
 */
package code.ui.widget.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewAdvancedOptimizationSwitchBinding

internal object AdvancedOptimizationSwitchInflater {
    /**
     * JvmStatic gives Java callers a static getter. Each read of the property builds a new lambda.
     */
    @JvmStatic
    val INFLATER: (LayoutInflater, ViewGroup) -> ViewAdvancedOptimizationSwitchBinding
        get() = { inflater, rootView ->
        inflater.inflate(
                R.layout.view_advanced_optimization_switch,
                rootView
        )
        val textView = Y.j(rootView, R.id.labelView) as TextView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.labelView)
                        )
                )
        val switchView = Y.j(rootView, R.id.switchView) as SwitchCompat?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.switchView)
                        )
                )

        ViewAdvancedOptimizationSwitchBinding(
                rootView,
                textView,
                switchView
        )
    }
}
