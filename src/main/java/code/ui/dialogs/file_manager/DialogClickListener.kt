/*
 * Single click listener class whose integer type selects both the class expected for dialog and
 * the action taken. Type 0 reports a conflict choice and closes ConflictFileDialog, and 1 expands
 * an image viewer's bottom sheet. Types 2 and 3 forward to a lock screen and a threat view, and
 * any other value takes the div widget branch.
 */
package code.ui.dialogs.file_manager

import android.view.View
import code.ui.main_more._common.image_viewer.ImageViewerActivity
import code.ui.main_protection.lock.LockActivity
import code.ui.widget.protection.ThreatStatusView
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Click listener shared by several screens; [type] selects the action taken on [dialog].
 */
class DialogClickListener(
    val type: Int,
    val dialog: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Every branch casts dialog, so an object that does not match type throws
                // ClassCastException on click.
                val conflictFileDialog = dialog as ConflictFileDialog
                try {
                    val binding = conflictFileDialog.getBinding()
                    // With the second radio checked the result is 1. Otherwise an unchecked first
                    // radio gives 2, and a checked first radio keeps 3.
                    var actionType = 3
                    if (binding.secondRadio.isChecked) {
                        actionType = 1
                    } else if (!binding.firstRadio.isChecked) {
                        actionType = 2
                    }
                    conflictFileDialog.onResult?.invoke(actionType, true)
                    conflictFileDialog.dismiss()
                } catch (t: Throwable) {
                    Tools.Static.logException(W1.r(conflictFileDialog), "ERROR!!! On OK button click", t)
                }
            }
            1 -> {
                val activity = dialog as ImageViewerActivity
                val behavior = BottomSheetBehavior.from(activity.bottomSheetView)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            2 -> (dialog as LockActivity).onButtonClick()
            3 -> (dialog as ThreatStatusView).clickAction?.invoke()
            else -> {
                val widget = dialog as com.yandex.div.internal.widget.l
                val reuse = widget.w
                if (reuse != null) {
                    com.yandex.div.core.view2.divs.b.v(widget, reuse)
                }
                val popup = widget.x
                popup.d?.setSelectionAfterHeaderView()
                popup.b()
            }
        }
    }
}
