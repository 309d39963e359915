/*
 * Handles toolbar menu clicks for the app-lock section, returning true for its two items and false
 * for all others so they can be handled elsewhere.
 */
package code.ui.main_protection.lock._self

import android.view.MenuItem
import android.view.View

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.utils.AppSettings
import code.utils.tools.LockAppsTools

class SectionMenuListener(
    private val onOpenMenu: (() -> Unit),
    private val fragment: SectionAppLockFragment
) :
    ((MenuItem) -> Boolean) {
    override fun invoke(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_open_menu -> {
                onOpenMenu.invoke()
                return true
            }
            R.id.action_fingerprint -> {
                // Acts only while the unlock view is visible: if fingerprint is enabled it starts
                // a scan, and otherwise it asks the user to turn fingerprint on.
                if (fragment.binding.unlockView.visibility == View.VISIBLE) {
                    if (AppSettings.isFingerprintEnabled()) fragment.binding.unlockView.fingerprintManager?.startFingerprintAuth(
                        false
                    )
                    else LockAppsTools.showActivateFingerprintDialog(fragment)
                }
                return true
            }
        }
        return false
    }

}
