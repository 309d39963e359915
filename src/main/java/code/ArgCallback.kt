/*
 * A single-argument callback whose behavior is fixed by the id given at construction. invoke casts
 * both the argument and superConsumer to the types its branch expects, so a mismatch between id,
 * argument and target throws ClassCastException. The branches report a failed privacy dialog, save
 * the welcome notification switch, apply styled attributes to an optimization switch view, resolve
 * the localized text for a Rive text run, and forward an exception to a two-argument consumer.
 * Branch 3 returns the resolved text, and every other branch returns Unit.
 */
package code

import android.content.res.TypedArray
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.RiveTextRunName
import code.ui.main_more.settings.notifications.NotificationsSettingsFragment
import code.ui.widget.optimization.AdvancedOptimizationSwitchView
import code.utils.FileSizeHelper as Res
import code.utils.notifications.NotificationType
import com.yandex.div.core.view2.divs.s0
import kotlin.jvm.internal.Lambda

class ArgCallback(@JvmField val id: Int, @JvmField val superConsumer: Any) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val result = p1 as Boolean
                // Only a false result calls the consumer with the error text, and a true result is
                // ignored.
                if (!result) {
                    val consumer = this.superConsumer as (String) -> Any?
                    val errorMessage = "Error: Cant display privacy dialog"
                    consumer(errorMessage)
                }
                Unit
            }

            1 -> {
                val shouldShow = p1 as Boolean
                val fragment = this.superConsumer as NotificationsSettingsFragment
                fragment.presenter.setNotificationEnabled(NotificationType.WELCOME, shouldShow)
                Unit
            }

            2 -> {
                val attrs = p1 as TypedArray
                // Attribute index 1 holds the label text and index 0 holds the flag, which keeps
                // its current value when the attribute is unset.
                val title = attrs.getString(1)
                val view = this.superConsumer as AdvancedOptimizationSwitchView
                view.label = title
                view.isMovedToInAppWithoutHint = attrs.getBoolean(0, view.isMovedToInAppWithoutHint)
                Unit
            }

            3 -> {
                // The result of this when is the return value, so it must cover every enum entry,
                // and adding an entry fails compilation until it gets a branch here.
                when (this.superConsumer as RiveTextRunName) {
                    RiveTextRunName.AppName -> Res.getString(R.string.app_name)

                    RiveTextRunName.AccessibilityTitle ->
                        Res.getString(R.string.anim_system_accessibility_title)

                    RiveTextRunName.DownloadedAppsTitle ->
                        Res.getString(R.string.anim_system_downloaded_apps_title)

                    RiveTextRunName.DownloadedAppsItem ->
                        Res.getString(R.string.anim_system_downloaded_apps_item)

                    // The OK text is a formatted string that takes the allow and ok labels as its
                    // two arguments.
                    RiveTextRunName.AccessibilityServiceEnableDialogOk ->
                        Res.getFormattedString(
                            R.string.anim_accessibility_service_enable_dialog_ok,
                            Res.getString(R.string.allow),
                            Res.getString(R.string.ok)
                        )

                    RiveTextRunName.AccessibilityServiceEnableDialogCancel ->
                        Res.getString(R.string.anim_accessibility_service_enable_dialog_cancel)

                    // The label and the title resolve to the same service name string.
                    RiveTextRunName.AccessibilityServiceLabel,
                    RiveTextRunName.AccessibilityServiceTitle ->
                        Res.getString(R.string.anim_accessibility_service_name)

                    // Both the switch label and the dialog title below insert the service name
                    // into their own format string.
                    RiveTextRunName.AccessibilityServiceSwitchLabel ->
                        Res.getFormattedString(
                            R.string.anim_accessibility_service_switch_label,
                            Res.getString(R.string.anim_accessibility_service_name)
                        )

                    RiveTextRunName.AccessibilityServiceEnableDialogTitle ->
                        Res.getFormattedString(
                            R.string.anim_accessibility_service_enable_dialog_title,
                            Res.getString(R.string.anim_accessibility_service_name)
                        )
                }
            }

            else -> {
                // Any id other than 0 to 3 ends up in this branch.
                val exception = p1 as Exception
                val consumer = this.superConsumer as (Exception, Any?) -> Any?
                consumer(exception, s0.e)
                Unit
            }
        }
    }
}
