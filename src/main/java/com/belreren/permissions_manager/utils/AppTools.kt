/*
 * Collects static helpers for a permissions library: building an app-settings intent with a
 * fallback, screen and device queries, a cached lookup of the app's requested permissions, leveled
 * logging, toasts, and starting an activity for a result from an activity or fragment host. The
 * error loggers split long messages into 2000-character chunks for Log, then route the text to
 * logCrashlytics. logCrashlytics echoes the text through logDebug and passes it to
 * PermissionsManager.instance.host.showMessage. logCrash also passes the throwable to
 * host.onError. The object keeps shared mutable state: the permission cache and the last toast.
 */
package com.belreren.permissions_manager.utils

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Display
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.common.PermissionHost.ActivityPermissionHost
import com.belreren.permissions_manager.common.PermissionHost.FragmentPermissionHost
import com.belreren.permissions_manager.managers.PermissionsManager
import com.belreren.permissions_manager.tools.XiaomiPermissionHelper
import java.net.UnknownHostException

object AppTools {
    private const val TAG = "Tools"

    /**
     * Cache of the manifest's requested permissions, filled by the first hasPermission call. It
     * stays null, and is queried again on the next call, if the lookup fails or the app requests
     * no permissions.
     */
    var declaredPermissions: Array<String>? = null
    val seenErrors = mutableSetOf<Int>()

    @JvmField
    var toast: Toast? = null

    /**
     * Returns the installer package name from PackageManager, which may be null. On any throwable
     * it reports through logCrash and returns the literal "error", so callers must tell apart
     * null, "error" and a real package name.
     */
    fun getInstallerSource(context: Context): String? {
        return try {
            val pm = getPackageManager(context)
            pm.getInstallerPackageName(context.packageName)
        } catch (ex: Throwable) {
            logCrash(TAG, "ERROR!!! getAppInstallationSource()", ex)
            "error"
        }
    }

    fun getAppSettingsIntent(context: Context): Intent {
        val packageName = context.packageName
        return buildAppSettingsIntent(context, packageName)
    }

    /**
     * When XiaomiPermissionHelper.isMiui is true, targets the explicitly named activity with a
     * package_name extra; otherwise uses ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI.
     * If canResolveIntent finds no handler for the chosen intent, a fresh standard intent is
     * returned without being checked.
     */
    fun buildAppSettingsIntent(context: Context, packageName: String): Intent {
        val intent = Intent()
        if (XiaomiPermissionHelper.isMiui(context)) {
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.appmanager.ApplicationsDetailsActivity"
            )
            intent.putExtra("package_name", packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.setData(Uri.parse("package:$packageName"))
        }

        // fall back to the standard app details screen when nothing can handle the intent
        if (!canResolveIntent(context, intent)) {
            return Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:$packageName")
            )
        } else {
            return intent
        }
    }

    /**
     * Always goes through applicationContext, so the result does not depend on which Context the
     * caller passes.
     */
    fun getPackageManager(context: Context): PackageManager {
        return context.applicationContext.packageManager
    }

    /**
     * Returns the full physical height in pixels: from the maximum window bounds on API 30 and
     * later, and from Display.getRealSize below that. If anything throws, the Point keeps its
     * default of 0,0, so 0 means the height is unknown.
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val size = Point()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val manager: WindowManager =
                    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                size.x = manager.getMaximumWindowMetrics().getBounds().width()
                size.y = manager.getMaximumWindowMetrics().getBounds().height()
            } else {
                val display: Display =
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay()
                display.getRealSize(size)
            }
        } catch (ex: Throwable) {
            logCrash(TAG, "ERROR!!! getScreenSize()", ex)
        }
        return size.y
    }

    /**
     * A missing ActivityManager gives false, as does any throwable, which is reported through
     * logCrash.
     */
    fun isLowRamDevice(context: Context): Boolean {
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

            val isLowRam = am?.isLowRamDevice ?: false
            return isLowRam
        } catch (ex: Throwable) {
            logCrash(TAG, "ERROR!!! isAndroidGo()", ex)
        }
        return false
    }

    fun isAndroidOreoOrLater(): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
    }

    fun isOreoOrLater() = isAndroidOreoOrLater()

    fun isAndroidROrLater(): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
    }

    fun isIntentAvailable(ctx: Context, intent: Intent) = canResolveIntent(ctx, intent)

    /**
     * True when at least one activity matches under MATCH_DEFAULT_ONLY, meaning it accepts
     * CATEGORY_DEFAULT and could be started with startActivity. Any exception is swallowed and
     * counts as unresolvable.
     */
    fun canResolveIntent(ctx: Context, intent: Intent): Boolean {
        val packageManager = getPackageManager(ctx)
        return try {
            val list =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            list.size > 0
        } catch (ex: Throwable) {
            false
        }
    }

    /**
     * Checks whether the permission is declared in the manifest, not whether it is granted. For
     * example, with CAMERA declared, the first call queries PackageManager and later calls only
     * search the cached array. A NameNotFoundException is logged and returns false.
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        if (declaredPermissions == null) {
            try {
                val info = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_PERMISSIONS
                )
                declaredPermissions = info.requestedPermissions
            } catch (ex: PackageManager.NameNotFoundException) {
                logErrorWithException(TAG, "ERROR!!! getDeclaredPermissions()", ex)
                declaredPermissions = null
                return false
            }
        }
        return declaredPermissions?.contains(permission) ?: false
    }


    /**
     * Outputs to Log.d, splitting messages longer than 2000 characters.
     */
    @JvmStatic
    fun logDebug(tag: String?, msg: String?) {
        // Splitting recurses. A 4500-character message logs characters 0–1999, then recurses on
        // the remaining 2500, which logs 2000 more and then the last 500. Any throwable, including
        // one from Log itself, is swallowed without output.
        try {
            if (tag != null && msg != null) {

                if (msg.length > 2000) {
                    val firstPart = msg.substring(0, 2000)
                    val secondPart = msg.substring(2000)
                    logDebug(tag, firstPart)
                    logDebug(tag, secondPart)
                } else {
                    Log.d(tag, msg)
                }
            } else {
                // A null tag or null message is reported under this object's TAG instead.
                Log.e(TAG, "Method log(null, null)")
            }
        } catch (ex: Throwable) {
        }
    }

    fun logCrash2(tag: String, msg: String, throwable: Throwable) = logCrash(tag, msg, throwable)

    /**
     * Logs through logErrorWithException, which also feeds logCrashlytics, then hands the
     * throwable to PermissionsManager.instance.host.onError. An UnknownHostException returns
     * early, with neither log nor callback. A failure in either step is caught and logged under
     * TAG.
     */
    fun logCrash(tag: String, msg: String, throwable: Throwable) {
        try {
            if (throwable is UnknownHostException) {
                // ignore this crash
                return
            }
            logErrorWithException(tag, msg, throwable)

            PermissionsManager.instance.host.onError(throwable)
        } catch (ex: Throwable) {
            Log.e(TAG, "ERROR!!! logCrash()", ex)
        }
    }


    fun logInfo(tag: String?, msg: String?) {
        if (tag != null && msg != null) Log.i(tag, msg)
    }

    /**
     * Outputs to Log.e and adds the message to the crash log.
     */
    fun logError(tag: String?, msg: String?) {
        // Each recursion level also runs the logCrashlytics step below. A 4500-character message
        // therefore reaches it three times: with the last 500 characters, then the last 2500, then
        // all 4500.
        try {
            if (tag != null && msg != null) {
                if (msg.length > 2000) {
                    val firstPart = msg.substring(0, 2000)
                    val secondPart = msg.substring(2000)
                    Log.e(tag, firstPart)
                    logError(tag, secondPart)
                } else {
                    Log.e(tag, msg)
                }
            } else if (tag != null) {
                Log.e(tag, "Method logE() called with null value")
            } else {
                Log.e(TAG, "Method logE() called with null tag. Message: $msg")
            }
        } catch (ex: Throwable) {
            Log.e(TAG, "Method logE() crash!", ex)
        }


        // Sits outside the try, so it runs even if Log threw. It is skipped when the tag or
        // message is null.
        if (tag != null && msg != null) {
            logCrashlytics(tag, "err: $msg")
        }
    }

    /**
     * A null tag or message is reported under TAG and the whole call is dropped, including the
     * logCrashlytics step. Long messages are chunked as in logError, and only the final chunk's
     * Log.e gets the stack trace. Each recursion level sends its remaining text, a newline and the
     * throwable to logCrashlytics.
     */
    @JvmStatic
    fun logErrorWithException(tag: String?, msg: String?, throwable: Throwable) {
        if (tag == null) {
            Log.e(TAG, "Method logE called with null tag, IGNORED")
            return
        }

        if (msg == null) {
            Log.e(TAG, "Method logE called with null value, IGNORED")
            return
        }

        try {
            if (msg.length > 2000) {
                val firstPart = msg.substring(0, 2000)
                val secondPart = msg.substring(2000)
                Log.e(tag, firstPart)
                logErrorWithException(tag, secondPart, throwable)
            } else {
                Log.e(tag, msg, throwable)
            }
        } catch (ex: Throwable) {
            Log.e(TAG, "Method logE() crash!", ex)
        }


        val fullDescription = StringBuffer()
        fullDescription.append(msg)
        fullDescription.append('\n')
        // StringBuffer.append(Object) uses the throwable's toString, which gives its class and
        // message but not its stack trace.
        fullDescription.append(throwable)

        logCrashlytics(tag, "err: $fullDescription")
    }

    /**
     * Echoes the message through logDebug under the tag, or under TAG when the tag is null. It
     * then passes the message to PermissionsManager.instance.host.showMessage, prefixed with
     * "[tag] " when a tag is given; for example, "Tools" and "err: x" become "[Tools] err: x".
     * Failures are caught and logged.
     */
    fun logCrashlytics(tag: String?, message: String) {
        val finalTag = tag ?: TAG
        try {
            logDebug(finalTag, "[Crashlytics log] $message")
            var tagMessage = if (tag == null) {
                message
            } else {
                "[$tag] $message"
            }
            PermissionsManager.instance.host.showMessage(tagMessage)

        } catch (ex: Throwable) {
            Log.e(TAG, "ERROR!!! logCrash()", ex)
        }
    }


    /**
     * Outputs to Log.w and, if requested, adds the message to the crash log.
     */
    fun logWarning(tag: String?, msg: String?, sendToCrashlyticsToo: Boolean) {
        // Unlike the other loggers, a null tag goes straight to Log.w. Long messages are chunked
        // as in logError, and when sendToCrashlyticsToo is true, each recursion level forwards its
        // remaining text with a "warn: " prefix.
        try {
            if (msg != null) {
                if (msg.length > 2000) {
                    val firstPart = msg.substring(0, 2000)
                    val secondPart = msg.substring(2000)
                    Log.w(tag, firstPart)
                    logWarning(tag, secondPart, sendToCrashlyticsToo)
                } else {
                    Log.w(tag, msg)
                }
            } else {
                Log.e(TAG, "Method logW(null, null)")
            }
        } catch (ex: Throwable) {
            Log.e(TAG, "Method logW() crash!", ex)
        }


        if (msg != null && sendToCrashlyticsToo) {
            logCrashlytics(tag, "warn: $msg")
        }
    }

    /**
     * RECEIVER_EXPORTED states that the receiver may get broadcasts from other apps, a flag
     * ContextCompat needs on newer API levels. The call itself is logged at error level under TAG.
     */
    fun registerReceiverCompat2(
        ctx: Context,
        receiver: BroadcastReceiver,
        filter: IntentFilter
    ) {
        logError(TAG, "registerReceiverCompat($receiver)")
        ContextCompat.registerReceiver(
            ctx,
            receiver,
            filter,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * shows toast message
     */
    fun showToast2(context: Context, msg: String) {
        logDebug(TAG, "showToast(\"$msg\", false)")
        try {
            // The previous toast is cancelled when it has no view or its view is being shown; one
            // with a view that is not showing is left alone. If any step throws, the catch builds
            // and shows the new toast again.
            if (toast?.view == null || toast!!.view!!.isShown) {
                toast?.cancel()
            }
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
            toast?.show()
        } catch (e: Throwable) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
            toast?.show()
        }
    }

    /**
     * Returns true once the start call returns without throwing. Exceptions such as a missing
     * target activity are reported through logCrash and give false.
     */
    fun startActivityForResultSafe(
        host: PermissionHost, intent: Intent, requestCode: Int
    ): Boolean {
        try {
            when (host) {
                is ActivityPermissionHost -> {
                    host.activity.startActivityForResult(intent, requestCode)
                }
                is FragmentPermissionHost -> {
                    host.fragment.startActivityForResult(intent, requestCode, null)
                }
            }
            return true
        } catch (ex: Throwable) {
            logCrash(TAG, "ERROR!!! startActivityForResult($requestCode)", ex)
        }
        return false
    }
}
