/*
 * Sends a one-argument callback to one of nine handlers chosen by tag, casting the stored data and
 * the incoming result to whatever that handler needs. Some branches copy styled attributes from a
 * TypedArray onto a custom view. Others forward a boolean or a set of files, or ignore the result,
 * and the fallback toggles a divider. If tag, data and result types don't match, the call fails
 * with ClassCastException.
 */
package code.ui.dialogs.file_manager._base

import android.content.res.TypedArray
import android.view.View
import androidx.core.content.ContextCompat
import code.ui.main_more.settings.notifications.NotificationsSettingsFragment
import code.ui.widget.battery.BatteryPowerModeView
import code.ui.widget.dialogs.DetailsDialogActionItemView
import code.ui.widget.lock.UnlockView
import code.ui.widget.settings.NotificationSettingsBoolItemView
import code.utils.notifications.NotificationType
import code.utils.storage.FileDirItem
import code.view_model.AntivirusState
import code.view_model.AntivirusViewModel
import com.yandex.div.core.view2.divs.widgets.C

class ResultDispatchLambda(val tag: Int, val data: Any) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(res: Any?) {
        when (tag) {
            // Removed items become their paths, so items at /a and /b arrive as the set of /a and
            // /b, and duplicate paths collapse.
            0 -> {
                (data as ((Set<String>) -> Unit)).invoke(
                    (res as Set<FileDirItem>).map { it.path }.toSet()
                )
            }

            1 -> {
                val presenter = (data as NotificationsSettingsFragment).presenter
                presenter.setNotificationEnabled(NotificationType.RUNNING_APPS, res as Boolean)
            }

            2 -> {
                // Indexes are positions in the styleable array: 2 is the title, 1 the subtitle and
                // 0 the icon. A missing icon keeps the current iconRes.
                val attributes = res as TypedArray
                (data as BatteryPowerModeView).apply {
                    title = attributes.getString(2)
                    subTitle = attributes.getString(1)
                    iconRes = attributes.getResourceId(0, iconRes)
                }
            }

            3 -> {
                val attributes = res as TypedArray
                (data as DetailsDialogActionItemView).apply {
                    // If index 1 holds no color list, the tint falls back to the
                    // details_action_item color resource.
                    label = attributes.getString(3)
                    iconRes = attributes.getResourceId(2, iconRes)
                    defaultIconRes = attributes.getResourceId(0, defaultIconRes)
                    tint =
                        attributes.getColorStateList(1) ?: ContextCompat.getColorStateList(
                            context,
                            antivirus.virus.cleaner.clean.vpn.booster.R.color.details_action_item
                        )
                }
            }

            4 -> {
                (data as UnlockView).setResult(res as Boolean)
            }

            5 -> {
                val attributes = res as TypedArray
                (data as NotificationSettingsBoolItemView).apply {
                    title = attributes.getString(2)
                    description = attributes.getString(0)
                    // checked keeps its current value when index 1 is absent.
                    checked = attributes.getBoolean(1, checked)
                }
            }

            // The incoming result is ignored; only the state change is applied.
            6 -> {
                (data as AntivirusViewModel).applyScanResult(AntivirusState.RESULT_RECEIVED)

            }

            // The incoming result is ignored, and the stored action runs with no arguments.
            7 -> {
                (data as () -> Unit).invoke()
            }

            else -> {
                (data as C).divider.visibility =
                    if (res as Boolean) View.VISIBLE else View.GONE
            }
        }
    }
}
