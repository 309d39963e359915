/*
 * A zero-argument provider whose behavior is fixed by the id given at construction, with each
 * branch casting superConsumer to the type it expects. Some branches return the target itself or a
 * view found in it, and others run side effects and return Unit.
 */
package code

import android.view.View
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.main_optimization._base.optimization.LazyProvider
import code.ui.main_vpn.tariff_vpn.TariffVpnPresenter
import com.belreren.permissions_manager.activities.PipHintAccessibilityRestartActivity
import com.belreren.permissions_manager.ui.dialog.ExpandableBottomSheetDialogLayout
import com.belreren.permissions_manager.utils.Logger
import kotlin.jvm.internal.Lambda

class ProviderLambda(@JvmField val id: Int, @JvmField val superConsumer: Any) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.id) {
            0 -> this.superConsumer as AntivirusCleanerApp
            1 -> {
                // The presenter is refreshed before its view, if one is attached, is redrawn, so
                // the view reads the refreshed state.
                val presenterProvider = this.superConsumer as TariffVpnPresenter
                presenterProvider.refresh()
                presenterProvider.view?.updateView()
                Unit
            }
            2 -> {
                val activityProvider = this.superConsumer as PipHintAccessibilityRestartActivity
                Logger.log(PipHintAccessibilityRestartActivity.tag, "animationChangeScreenOnWithSwitchAccessibility()")
                // The switch is reset, the hint is shown and the subtitle is set, and only then is
                // the next step scheduled with a provider bound to this activity.
                activityProvider.accessibilitySwitch?.setChecked(false)
                activityProvider.getHintView()?.visibility = View.VISIBLE
                activityProvider.subtitle?.setText(activityProvider.getString(R.string.title_hint_accessibility_4))
                activityProvider.runNextStep(LazyProvider(2, activityProvider))
                Unit
            }
            // This returns null when the layout view is absent or holds no view with id bg.
            3 -> (this.superConsumer as ExpandableBottomSheetDialogLayout).layoutView?.findViewById<View>(R.id.bg)
            else -> this.superConsumer as com.yandex.div.storage.database.e
        }
    }
}
