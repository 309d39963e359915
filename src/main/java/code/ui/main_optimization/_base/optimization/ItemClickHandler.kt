/*
 * Packs two unrelated click callbacks behind one function type and keeps the constructor arguments
 * in shared untyped fields. Each secondary constructor fixes the kind and what flag and extra
 * hold, and invoke casts them back to those types.
 */
package code.ui.main_optimization._base.optimization

import code.data.OptimizationProcessData
import code.data.ServerVPN
import code.list.item.SelectableOptimizationItem
import code.ui._base.BasePresenter
import code.ui.main_vpn._self.VpnScreen

// Kind 0 handles an optimization item click, kind 1 updates a VPN server.
class ItemClickHandler private constructor(
    private val kind: Int,
    private val owner: Any,
    private val flag: Boolean,
    private val extra: Any?
) : (Any?) -> Unit {

    constructor(
        presenter: BaseOptimizationPresenter<OptimizationView, OptimizationProcessData>,
        isOptimizing: Boolean,
        callback: (Any?) -> Unit
    ) : this(0, presenter, isOptimizing, callback)

    constructor(
        vpnScreen: VpnScreen,
        server: ServerVPN,
        unlocked: Boolean
    ) : this(1, vpnScreen, unlocked, server)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The argument must be a selectable optimization item. The stored callback is
                // passed on together with the flag and a fixed false.
                val item = p1 as SelectableOptimizationItem
                val presenter = owner as BaseOptimizationPresenter<OptimizationView, OptimizationProcessData>
                val callback = extra as (Any?) -> Unit
                presenter.handleItemClick(item, flag, false, callback)
            }

            else -> {
                val vpnScreen = owner as VpnScreen
                // Nothing happens when the screen has no view model.
                vpnScreen.viewModel?.updateServer(extra as ServerVPN, flag)
            }
        }
    }
}
