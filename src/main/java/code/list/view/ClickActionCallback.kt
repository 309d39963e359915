/*
 * One function object whose integer action picks a handler, and each handler casts both the
 * argument and target to the types it expects. The handlers copy TypedArray strings into a
 * TextItemView or HideableInfoPanelView, create a folder from a SelectDirDialog, toggle a
 * notification setting, or publish a pair to a StateViewModel's uiState. Every branch returns Unit
 * except the fallback.
 */
package code.list.view

import android.content.res.TypedArray

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.ui.dialogs.file_manager._base.select_dir.SelectDirDialog
import code.ui.main_more.settings.notifications.NotificationsSettingsFragment
import code.ui.widget.common.HideableInfoPanelView
import code.utils.notifications.NotificationType
import code.view_model.StateViewModel

// Shared callback; `action` selects which handler runs for `target`.
class ClickActionCallback(@JvmField val action: Int, @JvmField val target: Any) : (Any) -> Any {

    override operator fun invoke(any: Any): Any {
        when (action) {
            0 -> {
                val attrs: TypedArray = any as TypedArray
                val textItemView: TextItemView = target as TextItemView
                textItemView.text = attrs.getString(0)
            }
            1 -> {
                val newFolderName: String = any as String
                val instance: SelectDirDialog<*, *> = target as SelectDirDialog<*, *>
                val curPath: String = instance.rootPath
                // An empty root path skips folder creation entirely; any non-empty path is passed
                // on with the new name and the default selection.
                if (curPath.length > 0)
                    instance.presenter2.createFolder(curPath, newFolderName, instance.defaultSelection)
            }
            2 -> {
                val isChecked: Boolean = any as Boolean
                val batteryCharge: NotificationsSettingsFragment = target as NotificationsSettingsFragment
                batteryCharge.presenter.setNotificationEnabled(NotificationType.BATTERY_CHARGE_CONSUMPTION, isChecked)
            }
            3 -> {
                val actionKt: TypedArray = any as TypedArray
                val panel: HideableInfoPanelView = target as HideableInfoPanelView
                val title: String? = actionKt.getString(1)
                // A missing title at index 1 falls back to the generic information label, while a
                // missing text at index 0 is assigned as null.
                panel.title = title ?: panel.resources.getString(R.string.label_information)

                panel.text = actionKt.getString(0)
            }
            4 -> {
                val info1: Pair<*, *> = any as Pair<*, *>
                val info: StateViewModel = target as StateViewModel
                info.uiState.value = Pair(info1.first, info1.second)
            }
            5 -> {
                any as com.yandex.div.data.e
                val observer = target as com.yandex.div.core.expression.triggers.c
                observer.b()
            }
            else -> {
                // Every action not listed lands here. For example, target "abcdef" with range 1..3
                // returns "bcd", and a range outside the text throws.
                val charSequence: CharSequence = target as CharSequence
                val range: IntRange = any as IntRange
                return charSequence.substring(range)
            }
        }
        return Unit
    }
}
