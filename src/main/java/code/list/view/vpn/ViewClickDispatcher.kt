/*
 * Serves as one click listener whose behaviour is chosen by an integer kind given at construction,
 * with the target object held as Any. On each click, onClick casts the target to the type that
 * kind expects and calls the matching private handler. A target of the wrong type for its kind
 * fails with a ClassCastException only when the click happens. Any kind outside 0–4 falls through
 * to the PMDialogBase handler.
 */
package code.list.view.vpn

import android.view.View
import code.list.utils.ListAction
import code.list.view._base.ModelBoundView
import code.ui.dialogs._base.BaseDialog
import code.ui.dialogs.file_manager._base.select_dir.SelectDirDialog
import code.ui.main_protection.real_time_protection.RealTimeProtectionFragment
import code.utils.interfaces.IndexListener
import code.utils.tools.LockAppsTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.belreren.permissions_manager.ui.dialog.PMDialogBase
import com.belreren.permissions_manager.utils.AppTools

/**
0 = VpnServerBlockItemView::vGetVip
1 = BaseDialog::vCancel
2 = SelectDirDialog::vCancel
3 = RealTimeProtectionFragment::vSetReferralDate
4 = LockAppsTools::vCancel
else = PMDialogBase::vCancel
 */
class ViewClickDispatcher(
        private val kind: Int,
        private val target: Any
) : View.OnClickListener {

    /**
     * Any Throwable from cancelling is logged and swallowed, so a click never crashes here.
     */
    private fun vCancel(dialog: BaseDialog<*, *>) {
        try {
            dialog.dialog?.cancel()
        } catch (e: Throwable) {
            Tools.Static.logE(W1.r(dialog), "ERROR!!! vCancel()", e)
        }
    }

    private fun vCancel(dialog: PMDialogBase<*>) {
        try {
            AppTools.logDebug("PermissionDialog", "cancel()")
            // When the dialog is null, nothing is cancelled.
            dialog.dialog?.cancel()
        } catch (e: Throwable) {
            AppTools.logErrorWithException("PermissionDialog", "ERROR!!! vCancel()", e)
        }
    }

    /**
     * Unlike the other cancel handlers, this one catches nothing.
     */
    private fun vCancel(f: SelectDirDialog<*, *>) {
        f.dismissIfNoBackStack()
    }

    private fun vSetReferralDate(f: RealTimeProtectionFragment) {
        f.presenter.checkReferral(true)
    }

    /**
     * Only this handler also needs the clicked view, which onClick passes as v.
     */
    private fun vCancel(listener: IndexListener, view: View) {
        LockAppsTools.Static.vCancel(listener, view)
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> vGetVip(target as VpnServerBlockItemView)
            1 -> vCancel(target as BaseDialog<*, *>)
            2 -> vCancel(target as SelectDirDialog<*, *>)
            3 -> vSetReferralDate(target as RealTimeProtectionFragment)
            4 -> vCancel(target as IndexListener, v)
            else -> vCancel(target as PMDialogBase<*>)
        }
    }

    /**
     * The VIP request is sent through the item view's own notify path, with its current model as
     * the data.
     */
    private fun vGetVip(view: VpnServerBlockItemView) {
        ModelBoundView.notifyListener(view, ListAction.ACTION_CLICK_GET_VIP, view.model)
    }
}
