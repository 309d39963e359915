/*
 * Acts like a switch stored in a function object: the case chosen at construction decides how the
 * receiver is cast and what invoke returns. Some cases return a value, such as a list holding one
 * options item or a title view. Others return Unit after running a side effect.
 */
package code.jobs.tasks.antivirus

import android.widget.TextView
import code.data.OptionsMenuItem
import code.ui.main_vpn._self.VpnFragment
import com.belreren.permissions_manager.ui.dialog.ExpandableBottomSheetDialogLayout
import kotlin.jvm.internal.Ref

class MultiCaseSupplier(
    private val _case: Int,
    private val _receiver: Any
) : () -> Any? {

    override fun invoke(): Any? = when (_case) {
        0 -> (_receiver as Ref.ObjectRef<*>).element
        // This case never reads the receiver.
        1 -> listOf(OptionsMenuItem.CREATE_FOLDER)
        2 -> {
            (_receiver as VpnFragment).onCloseClick()
            Unit
        }
        3 -> {
            val layoutView = (_receiver as ExpandableBottomSheetDialogLayout).layoutView
            // Because of the safe call, this yields null when the layout view is not set.
            layoutView?.findViewById<TextView>(antivirus.virus.cleaner.clean.vpn.booster.R.id.titleView)
        }
        4 -> {
            val controller = (_receiver as com.yandex.div.core.view2.errors.g).c
            controller.a(com.yandex.div.core.view2.errors.h.a(controller.g, false, 0, 0, null, null, 30))
            Unit
        }
        else -> (_receiver as javax.inject.Provider<*>).get() as com.yandex.div.histogram.f
    }
}
