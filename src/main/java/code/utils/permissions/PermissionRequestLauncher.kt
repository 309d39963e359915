/*
 * Picks the autostart settings screen for the device's manufacturer and opens it through a
 * PermissionHost, falling back to the app's settings page.
 */
package code.utils.permissions

import code.utils.interfaces.TagProvider
import com.belreren.permissions_manager.tools.AutoStartPermissionTools
import com.belreren.permissions_manager.utils.AppTools
import kotlin.reflect.KFunction2

/** Opens the manufacturer's autostart screen for a [PermissionHost]. */
internal object PermissionRequestLauncher : TagProvider {
    /** Manufacturers whose autostart switch is on the app's settings page. */
    val autoStartLaunchers: Map<String, KFunction2<PermissionHost, Int, Boolean>> = mapOf("realme" to ::openAppSettings)

    /** The launcher of this device's manufacturer, if it has one. */
    fun <V> findAutoStartLauncher(launchers: Map<String, V>): V? = AutoStartPermissionTools.findMatchingEntryValue(launchers)

    /**
     * Returns false when the host has no context; otherwise it starts the page and returns true.
     */
    private fun openAppSettings(host: PermissionHost, requestCode: Int): Boolean {
        val context = host.getObjContext().context ?: return false
        host.startActivityForResult(AppTools.getAppSettingsIntent(context), requestCode)
        return true
    }

    /** The first of the manufacturer's autostart screens that resolves, else the app's settings page. */
    fun openAutoStartSettings(host: PermissionHost, requestCode: Int): Boolean {
        // Without a context nothing opens and the result is false.
        val context = host.getObjContext().context ?: return false
        // Tries the manufacturer's components in order; the first that builds an intent and
        // resolves wins, and with no match or none resolving the app's settings page opens.
        val intent = findAutoStartLauncher(AutoStartPermissionTools.manufacturerIntents)
            ?.firstNotNullOfOrNull { component ->
                AutoStartPermissionTools.buildLaunchIntent(context, component)?.takeIf { AppTools.canResolveIntent(context, it) }
            } ?: return openAppSettings(host, requestCode)
        host.startActivityForResult(intent, requestCode)
        return true
    }
}

/** The autostart request of devices without their own launcher. */
internal class DefaultAutoStartLauncher(private val launcher: PermissionRequestLauncher) : (PermissionHost, Int) -> Boolean {
    /**
     * Delegates to the launcher, so it returns what openAutoStartSettings returns.
     */
    override fun invoke(host: PermissionHost, requestCode: Int): Boolean = launcher.openAutoStartSettings(host, requestCode)
}
