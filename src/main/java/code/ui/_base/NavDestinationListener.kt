/*
 * Reacts to each destination change: sets bar visibility from the destination's arguments, moves
 * its parent graph to the end of the activity's backStack and selects the matching bottom-bar
 * item.
 */
package code.ui._base

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import antivirus.virus.cleaner.clean.vpn.booster.R

class NavDestinationListener(
    val activity: BaseNavActivity<*>
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A missing key shows the bar, but null arguments make the safe call yield null, which is
        // not true, so the bar is hidden.
        if (arguments?.getBoolean(activity.getString(R.string.show_app_bar), true) == true) {
            activity.supportActionBar?.show()
            activity.appBar.visibility = View.VISIBLE
        } else {
            activity.supportActionBar?.hide()
            activity.appBar.visibility = View.GONE
        }

        destination.parent?.let { destinationNode ->
            val backStack = activity.backStack
            // Example: with [A, B] and a destination in A, A is removed and re-added, giving [B,
            // A]; a destination in B leaves the list unchanged.
            if (backStack.isEmpty() || backStack.last().id != destinationNode.id) {
                backStack.remove(destinationNode)
                backStack.add(destinationNode)
            }

            // The parent graph id doubles as the bottom-bar item id; the root graph id is never
            // selected.
            destinationNode.id.let { resourceIdRoot ->
                if (activity.navView.selectedItemId != resourceIdRoot &&
                    resourceIdRoot != activity.navController.graph.id
                ) {
                    activity.setSelectedNavItem(resourceIdRoot, animate = false)
                }
            }
        }
    }
}
