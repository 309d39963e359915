/*
 * Builds and launches the system request to make AdminReceiver an active device administrator, and
 * checks or removes that status through DevicePolicyManager. Each call derives the admin component
 * from the Context it is given, so the request, the check and the removal all refer to the same
 * receiver. The request is started through the host with the DEVICE_ADMIN request code, so the
 * result can be matched to it.
 */
package com.belreren.permissions_manager.tools

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.common.Tagged
import com.belreren.permissions_manager.receivers.AdminReceiver
import com.belreren.permissions_manager.utils.AppTools

@Keep
internal object DeviceAdminTools : Tagged {
    /**
     * Requests the device admin permission.
     *
     * @param request - object to request for the permission
     */
    fun getDeviceAdminPermission(request: PermissionHost) {
        // Any exception, including one thrown while building the intent, is logged and not
        // rethrown. If the host has no context, nothing is launched.
        kotlin.runCatching {
            request.context?.also { ctx ->
                getDeviceAdminPermissionIntent(ctx).also { intent ->
                    AppTools.startActivityForResultSafe(
                        request, intent,
                        PermissionType.DEVICE_ADMIN.requestCode.value
                    )
                }
            }
        }.onFailure { AppTools.logErrorWithException(TAG, "getDeviceAdminPermission error",  it) }
    }

    /**
     * Get an intent that asks to activate the device admin.
     * @param ctx Context for getting permission
     */
    fun getDeviceAdminPermissionIntent(ctx: Context): Intent {
        // The app's label becomes the second format argument of the explanation text shown on the
        // system screen, after the permission label.
        val appName = AppTools.getPackageManager(ctx).getApplicationLabel(ctx.applicationInfo).toString()
        return Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, getDeviceAdminComponent(ctx))
                .putExtra(
                    DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    ctx.getString(R.string.device_admin_user_explanation_text, ctx.getString(R.string.label_permission_device_admin), appName)
                )
    }

    /**
     * Get DeviceAdminComponent component
     */
    private fun getDeviceAdminComponent(ctx: Context) = ComponentName(ctx, AdminReceiver::class.java)

    /**
     * Get DevicePolicyManager from Context
     */
    private fun getDevicePolicyManager(ctx: Context) =
        ctx.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

    /**
     * Check DevicePolicyManager isAdminActive for current Context
     */
    fun isAdminActive(ctx: Context) =
            getDevicePolicyManager(ctx).isAdminActive(getDeviceAdminComponent(ctx))

    /**
     * Remove DevicePolicyManager active Admin for current Context
     */
    fun removeActiveAdmin(ctx: Context) =
            getDevicePolicyManager(ctx).removeActiveAdmin(getDeviceAdminComponent(ctx))


    @JvmField val TAG = "DeviceAdminTools"
    override fun getTAG() = TAG
}
