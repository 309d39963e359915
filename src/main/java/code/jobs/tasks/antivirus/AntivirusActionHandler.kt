/*
 * Implements one callback that acts as nine different lambdas, picked by kind when it is built.
 * target holds the object the chosen branch works on, and p is the call's argument; both are cast
 * inside the branch. Kinds 0 to 2 take a Boolean, 3 and 4 copy styled attributes onto cards, 5 and
 * 6 forward a scan result or UI state, 7 binds overlay views, 8 compares ids, and any other kind
 * sets a player's scale. A kind paired with the wrong target or argument type fails with
 * ClassCastException.
 */
package code.jobs.tasks.antivirus

import android.content.res.TypedArray
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import code.data.AntivirusScanResult
import code.ui.main_more.settings.notifications.NotificationsSettingsFragment
import code.ui.main_vpn._self.MainVpnPresenter
import code.ui.widget.more.MoreItemCardView
import code.ui.widget.protection.ProtectionCardView
import code.utils.AppState.AppProvider
import code.utils.consts.VpnConsts
import code.utils.notifications.NotificationType
import code.view_model.StateViewModel
import code.view_model.UiState
import code.view_model.VpnViewModel
import com.belreren.permissions_manager.services.OverlayViewService
import com.yandex.div2.Y3
import kotlin.jvm.internal.Ref
import code.utils.AppSettings

class AntivirusActionHandler(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    companion object {
        /** How a part of AntivirusScanTask.ScanTaskParams is done. */
        const val NONE = 0
        const val CACHE = 1
    }

    /**
     * Branch 8 returns a Boolean, and every other branch returns Unit, so only callers using kind
     * 8 get a meaningful result.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p as Boolean?
                val flag = target as Ref.BooleanRef
                // The !! throws NullPointerException on a null argument instead of leaving the
                // flag unchanged; kinds 1 and 2 unwrap their argument the same way.
                flag.element = item!!
                return Unit
            }
            1 -> {
                val item = p as Boolean?
                val fragment = target as NotificationsSettingsFragment
                fragment.presenter.setNotificationEnabled(NotificationType.RETENTION, item!!)
                return Unit
            }
            2 -> {
                val item = p as Boolean?
                val presenter = target as MainVpnPresenter
                if (!item!!) {
                    presenter.mainVpnView?.onVpnDisabled()
                } else {
                    val viewModel = presenter.findViewModel()
                    if (viewModel != null) {
                        // The new expiry is the current account's expiry plus the bonus constant,
                        // saved to settings before the view model refreshes its state; if no view
                        // model is found, nothing is extended.
                        val expiredTime = VpnViewModel.currentAccount().expiredTime + VpnConsts.BONUS_TIME
                        AppSettings.setVpnExpiredTime(expiredTime)
                        VpnViewModel.refreshState(viewModel)
                    }
                    // onVpnEnabled runs whether or not a view model was found.
                    presenter.mainVpnView?.onVpnEnabled()
                }
                return Unit
            }
            3 -> {
                val attrs = p as TypedArray
                // Indices are positions in the card's styled attribute array. getString yields
                // null for an unset attribute, so text fields can become null. getResourceId and
                // getBoolean fall back to the card's current value, so an unset image or button
                // style is kept.
                val title = attrs.getString(5)
                val card = target as MoreItemCardView
                card.title = title
                card.desc = attrs.getString(2)
                card.warning = attrs.getString(7)
                card.imageRes = attrs.getResourceId(3, card.imageRes)
                card.buttonText = attrs.getString(1)
                card.buttonIconRes = attrs.getResourceId(0, card.buttonIconRes)
                card.usePinkButton = attrs.getBoolean(6, card.usePinkButton)
                return Unit
            }
            4 -> {
                val attrs = p as TypedArray
                // Same pattern as kind 3 with a different index layout: title 4, description 2,
                // image 3, action text 0, button icon 1.
                val title = attrs.getString(4)
                val card = target as ProtectionCardView
                card.title = title
                card.desc = attrs.getString(2)
                card.imageRes = attrs.getResourceId(3, card.imageRes)
                card.actionText = attrs.getString(0)
                card.btnIconRes = attrs.getResourceId(1, card.btnIconRes)
                return Unit
            }
            5 -> {
                val scanResult = p as AntivirusScanResult
                // The scan result is wrapped together with the tag 5, and that wrapper is handed
                // to the view model's updateState.
                val action = androidx.navigation.q(5, scanResult)
                (target as StateViewModel).updateState(action)
                return Unit
            }
            6 -> {
                val newState = p as UiState?
                if (newState != null) {
                    val callback = target as (UiState) -> Any?
                    callback.invoke(newState)
                }
                return Unit
            }
            7 -> {
                val inflatedView = p as View
                val service = target as OverlayViewService
                // Each overlay service field gets a view from the inflated layout by id; an id
                // that is not in the layout leaves that field null.
                service.titleView = inflatedView.findViewById<AppCompatTextView>(antivirus.virus.cleaner.clean.vpn.booster.R.id.appName)
                service.messageView = inflatedView.findViewById<AppCompatTextView>(antivirus.virus.cleaner.clean.vpn.booster.R.id.nameAppSwitch)
                service.subtitleView = inflatedView.findViewById<AppCompatTextView>(antivirus.virus.cleaner.clean.vpn.booster.R.id.title)
                service.headerLayout = inflatedView.findViewById<RelativeLayout>(antivirus.virus.cleaner.clean.vpn.booster.R.id.rlFirst)
                service.contentLayout = inflatedView.findViewById<RelativeLayout>(antivirus.virus.cleaner.clean.vpn.booster.R.id.rlSecond)
                service.hintContainer = inflatedView.findViewById<RelativeLayout>(antivirus.virus.cleaner.clean.vpn.booster.R.id.rlAppAccessibility)
                service.iconView = inflatedView.findViewById<AppCompatImageView>(antivirus.virus.cleaner.clean.vpn.booster.R.id.iconHandAccessibility)
                service.hintRootView = inflatedView.findViewById<View>(antivirus.virus.cleaner.clean.vpn.booster.R.id.vRippleSwitchAccessibility)
                service.toggleView = inflatedView.findViewById<SwitchCompat>(antivirus.virus.cleaner.clean.vpn.booster.R.id.switcherAccessibility)
                return Unit
            }
            8 -> {
                val entry = p as com.yandex.div.storage.rawjson.a
                // True when the entry's id equals the target string; a null target matches only an
                // entry whose id is null.
                return entry.id == target as String?
            }
            else -> {
                // Catch-all for every kind not matched above, including negative values.
                val scale = p as Y3
                val player = target as com.yandex.div.core.player.f
                player.setScale(scale)
                return Unit
            }
        }
    }
}
