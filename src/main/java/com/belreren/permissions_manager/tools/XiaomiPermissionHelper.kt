/*
 * Detects MIUI devices and reaches MIUI-specific permission settings through reflection and intent
 * resolution. isMiui first reads a system property reflectively; if the value is empty or the read
 * fails, it checks whether any of four MIUI activities resolve through canResolveIntent.
 * getPermissionEditorIntent returns the first available editor intent or null. Both permission
 * checks share checkXiaomiOp, which returns null instead of throwing, and its failures go through
 * logErrorOnce, which suppresses repeats using the shared AppTools.seenErrors set.
 */
package com.belreren.permissions_manager.tools

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.belreren.permissions_manager.common.Tagged
import com.belreren.permissions_manager.utils.AppTools
import java.lang.reflect.InvocationTargetException

object XiaomiPermissionHelper : Tagged {

    @JvmField val TAG = "XiaomiTools"
    override fun getTAG() = TAG

    fun isMiui(context: Context): Boolean {
        try {
            val cls = Class.forName("android.os.SystemProperties")
            val get = cls.getMethod("get", String::class.java)
            // get is static, so the receiver passed to invoke is ignored.
            val ver = get.invoke(cls, "ro.miui.ui.version.code") as String
            if (ver.isNotEmpty()) { // MIUI devices have this property
                return true
            }
        } catch (e: Throwable) {
            // Any failure here, including the String cast, is logged on every call, and the intent
            // fallback still runs.
            AppTools.logCrash2(TAG, "ERROR!!! isMIUIWay1()", e)
        }
        // Fallback: check known MIUI packages/intents
        return canResolveIntent(
            context,
            Intent("miui.intent.action.OP_AUTO_START").addCategory(Intent.CATEGORY_DEFAULT)
        ) ||
                canResolveIntent(
                    context,
                    Intent().setComponent(
                        ComponentName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.autostart.AutoStartManagementActivity"
                        )
                    )
                ) ||
                canResolveIntent(
                    context,
                    Intent("miui.intent.action.POWER_HIDE_MODE_APP_LIST").addCategory(Intent.CATEGORY_DEFAULT)
                ) ||
                canResolveIntent(
                    context,
                    Intent().setComponent(ComponentName("com.miui.securitycenter","com.miui.powercenter.PowerSettings"))
                )
    }

    /**
     * Both candidates carry the same action and extra_pkgname with this app's package and differ
     * only in the target activity class.
     */
    fun getPermissionEditorIntent(ctx: Context): Intent? {
        val packageName = ctx.packageName
        // Tried first
        val intentOld = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
            setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            putExtra("extra_pkgname", packageName) // note lowercase
        }

        // Fallback
        val intentNew = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
            setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
            )
            putExtra("extra_pkgname", packageName)
        }

        return when {
            AppTools.isIntentAvailable(ctx, intentOld) -> intentOld
            AppTools.isIntentAvailable(ctx, intentNew) -> intentNew
            else -> null
        }
    }

    private fun canResolveIntent(context: Context, intent: Intent?): Boolean {
        intent ?: return false
        // MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT, which is
        // the category isMiui adds to its action intents.
        return context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
    }


    // --- Background start activity (10021) ---
    fun hasBackgroundStartActivityPermission(ctx: Context) =
        checkXiaomiOp(ctx, 10021, "hasBackgroundStartActivityPermissionOnXiaomi()")

    // --- Show on lock screen (10020) ---
    fun hasShowOnLockScreenPermission(ctx: Context) =
        checkXiaomiOp(ctx, 10020, "hasShowOnLockScreenActivityPermissionOnXiaomi()")

    /**
     * Returns true when the op mode is 0 and false for any other mode. Returns null if the AppOps
     * service is missing or if any lookup, reflective call or cast throws, so callers must handle
     * all three outcomes.
     */
    private fun checkXiaomiOp(ctx: Context, op: Int, methodName: String): Boolean? {
        return try {
            val mgr = ctx.getSystemService(Context.APP_OPS_SERVICE) ?: return null
            val uid = ctx.packageManager.getApplicationInfo(ctx.packageName, 0).uid
            // checkOpNoThrow is looked up by its (int, int, String) signature, so the op is passed
            // as a raw integer code.
            val method = mgr::class.java.getMethod(
                "checkOpNoThrow",
                Integer.TYPE, Integer.TYPE, String::class.java
            )
            val result = method.invoke(mgr, op, uid, ctx.packageName) as Int
            result == 0
        } catch (t: Throwable) {
            logErrorOnce(methodName, t)
            null
        }
    }

    private fun logErrorOnce(
        text: String,
        t: Throwable
    ) {
        val sb = StringBuffer()
        sb.append("ERROR!!! $text")
        // When the reflective call itself threw, the wrapped cause is appended to the message.
        if (t is InvocationTargetException) {
            sb.append("\n\tCause: " + t.cause + "}")
        }
        // Each distinct error is logged only once
        val key = arrayOf(TAG, sb.toString(), t.toString()).contentHashCode()
        // The key includes the caller's method name through the message, so the same exception
        // reported by the two different checks is logged once for each.
        if (AppTools.seenErrors.contains(key)) {
            return
        }

        AppTools.seenErrors.add(key)
        AppTools.logCrash2(TAG, sb.toString(), t)
    }

}
