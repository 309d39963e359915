/*
 * Navigation directions to the history details screen, carrying an app name, an app package and an
 * app-bar flag in a Bundle under fixed keys. Equality, hashing and the string form all cover the
 * same three fields.
 */
package code.ui.main_protection.notifications_blocker._self

import android.os.Bundle
import androidx.navigation.NavDirections
import antivirus.virus.cleaner.clean.vpn.booster.R

class ActionNotificationsBlockerFragmentToNotificationsHistoryDetailsFragment(
    val appName: String, val appPackage: String, val showAppBar: Boolean
) : NavDirections {
    /**
     * The no-argument constructor fills both strings as empty and the flag as false.
     */
    constructor() : this("", "", false)

    override val arguments: Bundle get() {
        val result = Bundle()
        // The flag is stored under this literal key string, so the receiving side must read it
        // with the same exact text.
        result.putBoolean("@string/show_app_bar", this.showAppBar)
        result.putString("appName", this.appName)
        result.putString("appPackage", this.appPackage)
        return result
    }
    override val actionId get() = R.id.action_notificationsBlockerFragment_to_notificationsHistoryDetailsFragment
    override fun hashCode(): Int {
        // All three fields are combined with the multiplier 31, in the same order equals compares
        // them. Equal directions therefore always give equal hashes.
        var result = showAppBar.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + appPackage.hashCode()
        return result
    }
    override fun toString(): String {
        return "ActionNotificationsBlockerFragmentToNotificationsHistoryDetailsFragment(StringShowAppBar=$showAppBar, appName=$appName, appPackage=$appPackage)"
    }
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActionNotificationsBlockerFragmentToNotificationsHistoryDetailsFragment) return false
        val args = other as ActionNotificationsBlockerFragmentToNotificationsHistoryDetailsFragment?
        if (this.showAppBar != args!!.showAppBar) return false
        if (this.appName != args.appName) return false
        if (this.appPackage != args.appPackage) return false
        return true
    }
}
