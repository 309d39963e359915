package code.ui.main_optimization.battery.manage_state

import android.view.View
import com.yandex.mobile.ads.impl.eu
import com.yandex.mobile.ads.impl.x

// Shared click handler: kind 0 toggles a section's switch, other kinds forward to the ads SDK handler.
class ManageStateClickListener(
    private val target: Any,
    private val kind: Int,
    private val extra: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val action = target as (Boolean) -> Unit
                val setup = extra as BatteryManageStateFragment.SectionViews
                // The switch is not changed here; action gets the inverse of its current checked
                // state.
                action.invoke(!setup.notifySwitch.isChecked())
            }

            else -> x.b(target as x, extra as eu.c, view)
        }
    }
}
