/*
 * Wraps the DevicePolicyManager calls the app makes about its own device admin receiver: checking
 * whether it is active, removing it, and asking the user to activate it. Each helper rebuilds the
 * ComponentName for ProtectDeviceAdminReceiver and fetches the policy manager from the context it
 * is given, so nothing is cached between calls. The activation request is launched through the
 * holder's fragment, and its result comes back under the device admin permission request code.
 */
package code.utils.tools

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.jobs.receivers.ProtectDeviceAdminReceiver
import code.utils.FileSizeHelper as ResourceStrings
import code.utils.interfaces.ContextHolder
import code.utils.permissions.PermissionType

class DeviceAdminTools{
    @Keep
    companion object {
        private val TAG = DeviceAdminTools::class.java.simpleName

        fun getTAG(): String { return TAG }

        /**
         * All three public helpers use this same component, so the receiver checked by
         * isAdminActive and removed by removeActiveAdmin is the same one the activation screen
         * enables.
         */
        private fun getDeviceAdminComponent(context: Context): ComponentName {
            return ComponentName(context, ProtectDeviceAdminReceiver::class.java)
        }

        private fun getDevicePolicyManager(context: Context): DevicePolicyManager {
            return context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        }

        fun isAdminActive(ctx: Context): Boolean {
            return getDevicePolicyManager(ctx)
                .isAdminActive(getDeviceAdminComponent(ctx))
        }

        fun removeActiveAdmin(ctx: Context) {
            getDevicePolicyManager(ctx)
                .removeActiveAdmin(getDeviceAdminComponent(ctx))
        }

        /**
         * Opens the system screen for activating this app as device admin. The result comes back
         * under PermissionType.DEVICE_ADMIN.requestCode. A fragment without a context starts nothing, and
         * any error is only logged.
         */
        fun getDeviceAdminPermission(obj: ContextHolder) {
            try {
                obj.getFragment().context?.let { ctx ->
                    val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).apply {
                        // Tells the system activation screen which receiver the user is being
                        // asked to enable.
                        putExtra(
                            DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                            getDeviceAdminComponent(ctx)
                        )
                        // The explanation on the system screen fills the format string with the
                        // app name, then the device admin label, then the app name again, in that
                        // order.
                        putExtra(
                            DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                            ResourceStrings.getFormattedString(
                                R.string.device_admin_user_explanation_text,
                                ResourceStrings.getString(R.string.app_name),
                                ResourceStrings.getString(R.string.label_permission_device_admin),
                                ResourceStrings.getString(R.string.app_name)
                            )
                        )
                    }
                    Tools.Static.openActivityForResult(obj, intent, PermissionType.DEVICE_ADMIN.requestCode)
                }
            } catch (e: Throwable) {
                Tools.Static.logError(getTAG(), "getDeviceAdminPermission error", e)
            }
        }
    }

}
