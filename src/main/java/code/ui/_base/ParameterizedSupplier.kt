/*
 * A no-argument function object whose result is chosen by kind, with each case casting payload to
 * the type it expects. A payload of the wrong type throws ClassCastException only when invoked,
 * and cases run purely for side effects return Unit.
 */
package code.ui._base

import android.os.SystemClock
import android.widget.ImageButton

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.ui.widget.file_manager.FileIconView
import code.utils.coroutines.ViewCoroutineLauncher

import com.google.android.gms.internal.measurement.W1
import com.belreren.permissions_manager.activities.PipHintAccessibilityRestartActivity
import com.belreren.permissions_manager.ui.dialog.ExpandableBottomSheetDialogLayout

class ParameterizedSupplier(private val kind: Int, private val payload: Any?) :
    () -> Any? {
    override operator fun invoke(): Any? = when (this.kind) {
        1 -> { ViewCoroutineLauncher(payload as FileIconView) } // FileIconView
        2 -> {
            // The activity finishes only when the animation's completion callback runs.
            val activity = payload as PipHintAccessibilityRestartActivity
            activity.animateHandToSwitch { activity.finish() }
            Unit
        }
        // Null when the layout view is absent or it has no cancelBtn.
        3 -> { (payload as ExpandableBottomSheetDialogLayout).getLayoutView()?.findViewById<ImageButton>(
            R.id.cancelBtn
        ) }
        4 -> {
            com.yandex.div.core.view2.m.h(payload as com.yandex.div.core.view2.m).g = SystemClock.uptimeMillis()
            Unit
        }
        5 -> { (payload as com.yandex.div.core.view2.divs.pager.a).v }
        // A null callback is skipped; otherwise it receives true.
        0 -> { (payload as ((Boolean) -> Unit)?)?.invoke(true); Unit }
        else -> { W1.m(payload as com.yandex.div.storage.database.e); Unit }
    }
}
