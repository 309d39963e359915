/*
 * Runs one action on target, chosen by the case number: call a plain function, choose between two
 * main-screen dialogs, confirm the key screen, read a margin size, start a hint animation, find a
 * handle image, or open a connection's input stream. Any case above 5 is treated as the connection
 * case. Each branch casts target, so the case and the target type must match.
 */
package code.ui.dialogs.file_manager._base

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.main.MainPresenter
import code.ui.main_protection.lock.create_or_change.CreateOrChangeKeyActivity
import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout
import code.utils.AppSettings
import com.belreren.permissions_manager.common.Loggable
import com.belreren.permissions_manager.services.HintFadeListener
import com.belreren.permissions_manager.services.OverlayViewService
import com.belreren.permissions_manager.utils.AppTools
import javax.net.ssl.HttpsURLConnection

internal class GuardedActionRunnable(val case: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (case) {
            0 -> return (target as () -> Unit).invoke()
            1 -> return launchSmartConfigTask(target)
            2 -> return onSaveClick(target)
            3 -> return isBackgroundBlurred(target)
            4 -> return invokeMoveHandToSwitchAndClickAccessibility(target)
            5 -> return addFlag(target)
            else -> return (target as HttpsURLConnection).inputStream
        }
    }

    private fun launchSmartConfigTask(t: Any): Unit {
        val timePanelShown = AppSettings.SettingKey.LAST_TIME_SHOW_SMART_PANEL_TURNED_ON_DIALOG.getLong(0L)
        // Zero means no time was ever stored, so the first run records the current time and
        // shows the smart-panel dialog, and later runs try the share dialog instead.
        if (timePanelShown == 0L) {
            AppSettings.SettingKey.LAST_TIME_SHOW_SMART_PANEL_TURNED_ON_DIALOG.setLong(System.currentTimeMillis())
            (t as MainPresenter).view?.showSmartPanelTurnedOnDialog()
        } else
            (t as MainPresenter).maybeShowShareAppDialog()
    }

    private fun onSaveClick(target:Any){
        (target as CreateOrChangeKeyActivity).getPresenter().onConfirm()
    }

    /**
     * Returns target's xlarge_margin dimension, converted to whole pixels.
     */
    private  fun isBackgroundBlurred(target: Any): Int {
        return (target as ExpandableBottomSheetDialogLayout).resources.getDimensionPixelSize(R.dimen.xlarge_margin)
    }

    private fun invokeMoveHandToSwitchAndClickAccessibility(target:Any){
        val service = target as OverlayViewService
        AppTools.logDebug(OverlayViewService.TAG, "animationMoveHandToSwitchAndClickAccessibility(1500)")
        // Without an icon view there is nothing to animate, so the method returns before it
        // changes any state.
        val mIconView1 = service.iconView ?: return

        // Offsets are given in dp, scaled by the system display density and truncated to whole
        // pixels. At density 2.0 the icon starts at (340, 420) and moves to (500, 330).
        mIconView1.translationX = (170 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
        mIconView1.translationY = (210 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
        mIconView1.visibility = View.VISIBLE
        mIconView1.alpha = 1.toFloat()
        // The move begins 1500 ms after the call and lasts 500 ms; the listener receives both the
        // service and the icon.
        mIconView1.animate()
            .translationX((250 * Resources.getSystem().displayMetrics.density).toInt().toFloat())
            .translationY((165 * Resources.getSystem().displayMetrics.density).toInt().toFloat())
            .setStartDelay(1500)
            .setDuration(500)
            .setListener(HintFadeListener(service, mIconView1))
    }

    /**
     * Returns null when the layout view is unset or does not contain ivHandle.
     */
    private fun addFlag(t:Any):ImageView?{
        return (t as com.belreren.permissions_manager.ui.dialog.ExpandableBottomSheetDialogLayout).layoutView?.findViewById(R.id.ivHandle)
    }
}
