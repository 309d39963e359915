/*
 * Builds the navigation action from the protection screen to the lock-apps list and carries its
 * three arguments. The arguments getter packs those values into a new Bundle on each read. The
 * receiving screen must read the same keys, two of which are literal strings that begin with
 * "@string/". Equality and hashing both use all three values, so two actions with equal arguments
 * are equal.
 */
package code.ui.main_protection._self

import android.os.Bundle

import antivirus.virus.cleaner.clean.vpn.booster.R

import androidx.navigation.NavDirections

public class ActionToLockAppsListFragment(
    val installedAppName: String,
    val showAppBar: Boolean,
    val isNeedShowLockScreen: Boolean
) : NavDirections {
    override val actionId: Int

    init {
        this.actionId = R.id.action_protectionFragment_to_lockAppsListFragment
    }

    /**
     * Default arguments: an empty app name, no app bar, and the lock screen shown.
     */
    constructor() : this("", false, true)

    /**
     * A new Bundle is built on each read, so changing the returned Bundle does not change this
     * action.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putBoolean("@string/show_app_bar", showAppBar)
            bundle.putBoolean("@string/is_need_show_lock_screen", isNeedShowLockScreen)
            bundle.putString("installedAppName", installedAppName)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToLockAppsListFragment) {
            return false
        }
        if (showAppBar != other.showAppBar) {
            return false
        }
        if (isNeedShowLockScreen != other.isNeedShowLockScreen) {
            return false
        }
        if (installedAppName != other.installedAppName) {
            return false
        }
        return true
    }

    /**
     * Uses the JVM Boolean hashes (1231 for true, 1237 for false). For the no-argument default:
     * 1237*31 = 38347, plus 1231 gives 39578, times 31 gives 1226918, plus the empty name's hash
     * of 0 gives 1226918.
     */
    override fun hashCode(): Int {
        val i = showAppBar.hashCode() * 31
        val result = (i + isNeedShowLockScreen.hashCode()) * 31
        return installedAppName.hashCode() + result
    }

    override fun toString(): String {
        val sb = StringBuilder("ActionProtectionFragmentToLockAppsListFragment(StringShowAppBar=")
        sb.append(showAppBar)
        sb.append(", StringIsNeedShowLockScreen=")
        sb.append(isNeedShowLockScreen)
        sb.append(", installedAppName=")
        sb.append(installedAppName)
        sb.append(")")
        return sb.toString()
    }
}
