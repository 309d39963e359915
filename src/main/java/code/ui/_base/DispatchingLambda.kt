/*
 * Each instance casts owner and the argument to the types its mode expects, so a mismatched pair
 * throws ClassCastException when invoked.
 */
package code.ui._base

import android.content.res.TypedArray
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.main_more.settings.notifications.NotificationsSettingsFragment
import code.ui.widget.battery.BatteryStatusParameterView
import code.utils.interfaces.Tagged
import code.utils.notifications.NotificationType

/**
 * Shared one-argument callback:
 *  - mode 1 stores the "applock for new apps" switch state of a [NotificationsSettingsFragment];
 *  - any other mode reads the styled attributes of a [BatteryStatusParameterView].
 */
class DispatchingLambda(
    val owner: Tagged,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (mode) {
            1 -> {
                owner as NotificationsSettingsFragment
                // A non-Boolean argument throws ClassCastException on this cast.
                owner.presenter.setNotificationEnabled(NotificationType.APPLOCK_FOR_NEW_APPS, obj as Boolean)
            }
            else -> {
                with(owner as BatteryStatusParameterView) {
                    with(obj as TypedArray) {
                        // Indices are positions in the styled attribute array: 0 is the icon, 1 to
                        // 3 are text and 4 is the color; getString yields null for an unset
                        // attribute.
                        title = getString(1)
                        value = getString(2)
                        valueSymbol = getString(3)
                        // Unset icon and color attributes keep the current icon and fall back to
                        // black.
                        iconRes = getResourceId(0, iconRes)
                        valueTextColor = getColor(4, ContextCompat.getColor(context, R.color.black))
                    }
                }
            }
        }
    }
}
