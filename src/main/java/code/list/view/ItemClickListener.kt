/*
 * Routes view clicks to a handler chosen by the integer action, and casts target to the type that
 * handler needs; the clicked view itself is ignored. The handlers notify list listeners, run a
 * plain callback, open a create-folder dialog, start fingerprint unlock, forward a click to a
 * switch, or call a panel's hide callback.
 */
package code.list.view

import android.view.View

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.list.utils.ListAction
import code.list.view.vpn.VpnServerBlockItemView
import code.ui.dialogs.TextEditDialog
import code.ui.dialogs.file_manager._base.select_dir.SelectDirDialog
import code.ui.main_protection.lock.LockActivity
import code.ui.main_protection.real_time_protection.RealTimeProtectionFragment
import code.ui.widget.common.HideableInfoPanelView
import code.ui.widget.lock.UnlockView
import code.utils.AppSettings
import code.utils.interfaces.ViewContract
import code.utils.tools.LockAppsTools

import com.google.android.gms.internal.measurement.W1

// Shared click listener; `action` selects which handler runs for `target`.
class ItemClickListener(@JvmField val action: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val textItemView: TextItemView = target as TextItemView
                textItemView.notifyListener(ListAction.ACTION_CLICK_ITEM, textItemView.model)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val clickAction: () -> Unit = target as () -> Unit
                clickAction.invoke()
            }
            2 -> {
                val view: VpnServerBlockItemView = target as VpnServerBlockItemView
                view.notifyListener(ListAction.ACTION_CLICK_SORT_BY, view.model)
            }
            3 -> {
                val dialog: SelectDirDialog<*, *> = target as SelectDirDialog<*, *>
                // With no view contract, no dialog is shown and the click does nothing.
                val vc = dialog.viewContract as ViewContract?
                vc?.let {
                    val curPath: String = dialog.rootPath
                    val title: String = dialog.getString(R.string.text_create_folder)
                    val hint: String = dialog.getString(R.string.create_folder_dialog_hint)
                    // The dialog's text result goes to ClickActionCallback action 1, which creates
                    // the entered folder under the dialog's root path.
                    @Suppress("UNCHECKED_CAST")
                    TextEditDialog.show(it, curPath, title, hint, ClickActionCallback(1, dialog) as (String) -> Unit)
                }
            }
            4 -> {
                val activity: LockActivity = target as LockActivity
                // With fingerprint disabled in settings, the activation dialog is shown instead.
                // With it enabled but no fingerprint manager, the click does nothing.
                if (AppSettings.isFingerprintEnabled()) {
                    val unlockView: UnlockView = activity.layout.unlockView
                    unlockView.fingerprintManager?.startFingerprintAuth(false)
                } else
                    LockAppsTools.showActivateFingerprintDialog(activity)
            }
            // Reuses the switch's own click, so both paths run the same handler.
            5 -> {
                val view: RealTimeProtectionFragment = target as RealTimeProtectionFragment
                view.binding.rtpStatusSwitch.performClick()
            }
            else -> {
                // Every action outside 0 to 5 is treated as a hide click on a
                // HideableInfoPanelView; a null hide listener makes it a no-op.
                val view: HideableInfoPanelView = target as HideableInfoPanelView
                view.onHideClickListener?.invoke()
            }
        }
    }
}
