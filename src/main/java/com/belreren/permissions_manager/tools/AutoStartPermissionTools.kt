/*
 * Holds per-manufacturer data for reaching a device's auto-start settings: component or package
 * names to try, instruction string ids and actions that open the app's settings.
 * findMatchingEntryValue selects the entry for Build.MANUFACTURER from any of these maps, and
 * buildLaunchIntent turns a chosen name into an Intent.
 */
package com.belreren.permissions_manager.tools

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.common.Tagged
import com.belreren.permissions_manager.utils.AppTools

internal object AutoStartPermissionTools : Tagged {
    @JvmField val TAG = "AutoStartPermissionTools"
    override fun getTAG() = TAG

    /**
     * Names containing "/" are flattened component names and the rest are package names, which is
     * the distinction buildLaunchIntent uses. Keys are written in mixed case but are matched
     * without regard to case.
     */
    val manufacturerIntents = hashMapOf<String, List<String>>(
        "Xiaomi" to listOf(
            "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity",
            "com.miui.securitycenter"
        ),
        "HUAWEI" to listOf(
            "com.huawei.systemmanager/com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
        ),
        "vivo" to listOf(
            "com.vivo.permissionmanager/com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
        ),
        "letv" to listOf(
            "com.letv.android.letvsafe/com.letv.android.letvsafe.AutobootManageActivity"
        ),
        "oneplus" to listOf(
            "com.oneplus.security/com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity",
            "com.oneplus.security"
        ),
        "asus" to listOf(
            "com.asus.mobilemanager/com.asus.mobilemanager.powersaver.PowerSaverSettings"
        ),
        "nokia" to listOf(
            "com.evenwell.powersaving.g3/com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"
        )
    )

    val instructionResIds = mapOf(
        "realme" to R.string.permission_autostart_realme_instruction
    )

    /**
     *  Map with manufacturers and actions for it.
     */
    val realmeActions = mapOf(
        "realme" to ::openAppSettings
    )

    /**
     * A mutable flag shared by every caller of this object; null is a separate state from true and
     * false.
     */
    var autoStartGranted: Boolean? = null

    /**
     * Returns false when the host has no context or package name; otherwise it returns whatever
     * startActivityForResultSafe returns for the app-settings intent.
     */
    private fun openAppSettings(host: PermissionHost, requestCode: Int): Boolean =
        host.context?.packageName?.let { pkgName ->
            host.context?.let { ctx ->
                AppTools.startActivityForResultSafe(
                    host, AppTools.buildAppSettingsIntent(ctx, pkgName), requestCode
                )
            }
        } ?: false

    /**
     * Returns the value of the first entry whose key equals the device manufacturer, ignoring case.
     */
    @JvmStatic
    fun <V> findMatchingEntryValue(map: Map<String, V?>): V? {
        // Stops at the first key that matches. Example: on a device reporting "xiaomi", the
        // "Xiaomi" key matches. Null is returned both when no key matches and when the matched
        // value is itself null.
        for ((key, value) in map) {
            if (Build.MANUFACTURER.equals(key, ignoreCase = true)) return value
        }
        return null
    }

    /**
     * Resolves appropriate Intent for specified app intent
     *
     * @param ctx     the Context object
     * @param appName flattened component name or package name
     * @return [Intent] or `null`
     */
    fun buildLaunchIntent(ctx: Context, appName: String): Intent? {
        return when {
            // Example: "com.miui.securitycenter/…AutoStartManagementActivity" becomes an explicit
            // component intent with NEW_TASK. A bare "com.miui.securitycenter" goes to
            // getLaunchIntentForPackage, which can return null.
            appName.contains("/") -> {
                Intent().apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    component = ComponentName.unflattenFromString(appName)
                }
            }
            else -> AppTools.getPackageManager(ctx).getLaunchIntentForPackage(appName)
        }
    }
}
