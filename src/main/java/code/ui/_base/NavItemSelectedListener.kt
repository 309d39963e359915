/*
 * Decides for each selection whether the bottom bar navigates. The activity's animateNavSelection
 * is a one-shot flag: when false, it lets one selection through without navigation and then resets
 * itself to true.
 */
package code.ui._base

import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation taps open the item's graph. A selection the activity makes itself (see
 * setSelectedNavItem with animate false) only syncs the bar and navigates nowhere.
 */
class NavItemSelectedListener(private val activity: BaseNavActivity<*>) : NavigationBarView.OnItemSelectedListener {

    /**
     * Returning true still marks the item as selected on the bar, and resetting the flag makes the
     * next real tap navigate.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (!activity.animateNavSelection) {
            activity.animateNavSelection = true
            return true
        }
        // NavigationUI returns false when the item matches no destination, and the bar then keeps
        // its previous selection.
        return NavigationUI.onNavDestinationSelected(item, activity.navController)
    }
}
