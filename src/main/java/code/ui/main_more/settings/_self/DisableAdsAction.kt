/*
 * Carries the arguments for the step from the settings screen to the disable-ads screen; the
 * navigation component reads actionId for the destination and arguments for the values the target
 * screen receives.
 */
package code.ui.main_more.settings._self

import android.os.Bundle

import androidx.navigation.NavDirections

import antivirus.virus.cleaner.clean.vpn.booster.R

data class DisableAdsAction(val afterDialog: Boolean, val continuationLogic: String,) : NavDirections {

    constructor() : this(
        afterDialog = false,
        continuationLogic = ""
    )

    override val actionId: Int = R.id.action_settingsFragment_to_disableAdsFragment

    /**
     * Builds a new Bundle on each read; the keys afterDialog and continuationLogic must match the
     * names the destination reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("afterDialog", this.afterDialog)
            result.putString("continuationLogic", this.continuationLogic)
            return result
        }

    override fun toString(): String =
        "ActionSettingsFragmentToDisableAdsFragment(afterDialog=$afterDialog, continuationLogic=$continuationLogic)"
}
