/*
 * Returning true from both callbacks lets the search action view expand and collapse without
 * blocking either change.
 */
package code.ui.main_protection.lock._self

import android.view.MenuItem

class SearchActionListener : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        return true
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        return true
    }
}
