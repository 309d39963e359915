/*
 * Describes navigation to the disable-ads destination, packing afterDialog and continuationLogic
 * into the argument Bundle under keys matching their property names.
 */
package code

import android.os.Bundle
import androidx.navigation.NavDirections
import antivirus.virus.cleaner.clean.vpn.booster.R

data class ActionOpenDisableAds(
    val afterDialog: Boolean = false,
    val continuationLogic: String = ""
) : NavDirections {
    override val actionId: Int = R.id.action_open_disable_ads

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("afterDialog", afterDialog)
            putString("continuationLogic", continuationLogic)
        }
}
