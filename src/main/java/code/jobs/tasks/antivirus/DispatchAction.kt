/*
 * Wraps one of several unrelated no-argument actions as a function object. The integer case fixed
 * at construction picks the action, and the receiver is cast to the type that case expects. Cases
 * 1 to 4 run a side effect and return Unit. Case 0, case 5 and the default branch return a value.
 */
package code.jobs.tasks.antivirus

import code.ui.main.MainPresenter
import code.ui.main_more.settings.antivirus.AntivirusSettingsPresenterImpl
import code.ui.main_vpn._self.VpnFragment
import com.belreren.permissions_manager.ui.dialog.ExpandableBottomSheetDialogLayout
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref

internal class DispatchAction(
    private val _case: Int,
    private val _receiver: Any
) : () -> Any? {

    /**
     * A receiver of the wrong type for its case fails with ClassCastException only when invoke
     * runs, not when the object is built.
     */
    override fun invoke(): Any? = when (_case) {
        0 -> (_receiver as Ref.ObjectRef<*>).element
        1 -> {
            (_receiver as MainPresenter).maybeShowShareAppDialog()
            Unit
        }
        2 -> {
            (_receiver as AntivirusSettingsPresenterImpl).onScanClick()
            Unit
        }
        3 -> {
            (_receiver as () -> Unit).invoke()
            Unit
        }
        4 -> {
            (_receiver as VpnFragment).presenter.onActionClick()
            Unit
        }
        5 -> (_receiver as ExpandableBottomSheetDialogLayout).resources.getDimensionPixelSize(antivirus.virus.cleaner.clean.vpn.booster.R.dimen.permissions_manager_dialog_title_top_padding)
        else -> (_receiver as HttpsURLConnection).errorStream
    }
}
