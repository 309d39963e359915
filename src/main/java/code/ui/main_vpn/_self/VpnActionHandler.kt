/*
 * Maps open-action events to VPN commands. A stop request disconnects through the view model, a
 * start request asks for the turn-on-VPN permission, and any other action does nothing.
 */
package code.ui.main_vpn._self

import code.utils.permissions.PermissionLogic
import code.view_model.OpenActionViewModel

/**
 * Reacts to [OpenActionViewModel.OpenAction] events on the VPN screen.
 */
internal class VpnActionHandler(private val fragment: VpnScreen) : (OpenActionViewModel.OpenAction) -> Boolean {

    override fun invoke(action: OpenActionViewModel.OpenAction): Boolean {
        if (action == OpenActionViewModel.OpenVpnToStopConnect) {
            fragment.getViewModel()?.disconnect()
            return false
        }

        if (action == OpenActionViewModel.OpenVpnToStartConnect) {
            fragment.requestPermission(PermissionLogic.TURN_ON_VPN, null)
        }
        // Returns false for every action, including both handled ones.
        return false
    }
}
