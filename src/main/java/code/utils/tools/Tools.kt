/*
 * ToolsHelper holds all the logic, and the Static companion inherits it, so every call shares one
 * stateless helper whose context is read from AppState.AppProvider at each use. The many logging
 * names funnel into log, v, logI, logW and logE, which turn a null tag into "Tools" and a null
 * message into an empty string. The crash and analytics helpers also go through AppProvider
 * services, and they catch their own failures so that a logging call never throws. Every activity
 * start passes through startActivityForResult, which unwraps the holder object it is given. UI
 * work moves to the main thread through one lazily created Handler.
 */
package code.utils.tools

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import code.utils.AppState
import code.utils.interfaces.HostContext
import code.utils.interfaces.Pool
import java.util.Locale

/**
 * App-wide helpers: logging, toasts, activity starts, alarms and package queries. Kotlin callers
 * reach the helpers through the Static companion (Tools.log(...)); Java callers through the
 * Tools.Static field, typed as ToolsHelper.
 */
class Tools {

    /**
     * It is open so that the Static companion can extend it; instances keep no fields, so any
     * number of them behave alike.
     */
    open class ToolsHelper {

        /**
         * The application context is read fresh on every access and never cached; isAvailable
         * probes this same read inside a try.
         */
        private val app: Context
            get() = AppState.AppProvider.app

        // ---- logging ----

        fun log(tag: String?, message: String? = null) {
            // All the debug-level aliases below end here, so a change to the defaults applies to
            // them all.
            Log.d(tag ?: TAG, message ?: "")
        }

        fun logD(tag: String?, message: String?) = log(tag, message)

        fun logDebug(tag: String?, message: String?) = log(tag, message)

        fun mLog(tag: String?, message: String?) = log(tag, message)

        fun d(tag: String?, message: String?) = log(tag, message)

        fun logMessage(tag: String?, message: String?) = log(tag, message)

        /**
         * Logs the calling method, as "Class.method()".
         */
        fun logDebug2() {
            // getOrNull keeps a short stack from throwing; a missing frame logs under tag "Tools"
            // with the message "null()", because both the class name and the method name come out
            // null.
            val caller = Thread.currentThread().stackTrace.getOrNull(3)
            log(caller?.className?.substringAfterLast('.'), "${caller?.methodName}()")
        }

        fun logService(tag: String?, action: String?) = log(tag, "onStartCommand($action)")

        fun logIBinder(tag: String?) = log(tag, "onBind()/onUnbind()")

        fun v(tag: String?, message: String?) {
            Log.v(tag ?: TAG, message ?: "")
        }

        fun logV(tag: String?, message: String?) = v(tag, message)

        fun logI(tag: String?, message: String?) {
            Log.i(tag ?: TAG, message ?: "")
        }

        fun logInfo(tag: String?, message: String?) = logI(tag, message)

        fun logW(tag: String?, message: String?, th: Throwable? = null) {
            Log.w(tag ?: TAG, message ?: "", th)
        }

        fun logWarning(tag: String?, message: String?, th: Throwable? = null) = logW(tag, message, th)

        /**
         * The flag sends the warning to Crashlytics as well.
         */
        fun logWarning(tag: String?, message: String?, report: Boolean) {
            logW(tag, message)
            // For example, logWarning("A", "x", true) writes a warning and adds the breadcrumb "A:
            // x"; with false it only writes the warning.
            if (report) crashlyticsLog(tag, message)
        }

        fun logE(tag: String?, message: String?, th: Throwable? = null) {
            Log.e(tag ?: TAG, message ?: "", th)
        }

        fun loge(tag: String?, message: String?, th: Throwable? = null) = logE(tag, message, th)

        @JvmOverloads
        fun logError(tag: String?, message: String?, th: Throwable? = null) = logE(tag, message, th)

        fun error(tag: String?, message: String?, th: Throwable? = null) = logE(tag, message, th)

        fun logException(tag: String?, message: String?, th: Throwable? = null) = logE(tag, message, th)

        fun logThrowable(tag: String?, message: String?, th: Throwable? = null) = logE(tag, message, th)

        fun logFailure(tag: String?, message: String?, th: Throwable? = null) = logE(tag, message, th)

        /**
         * The stack trace is folded into the message text instead of being passed as a throwable;
         * a null th logs "message: null".
         */
        fun logErrorDetailed(tag: String?, message: String?, th: Throwable? = null) =
            logE(tag, "$message: ${th?.stackTraceToString()}")

        /**
         * Logs the error and records it in Crashlytics.
         */
        fun logCrash(tag: String?, message: String?, th: Throwable? = null) {
            logE(tag, message, th)
            // The breadcrumb is written before the exception is recorded, so it appears in the
            // same crash session.
            crashlyticsLog(tag, message)
            try {
                // Without a throwable an Exception is built from "tag: message", so a non-fatal
                // report is always recorded; a failing crash service is only logged.
                AppState.AppProvider.crashlytics.recordException(th ?: Exception("$tag: $message"))
            } catch (t: Throwable) {
                Log.e(TAG, "recordException()", t)
            }
        }

        fun report(tag: String?, message: String?, th: Throwable? = null) = logCrash(tag, message, th)

        /**
         * A breadcrumb: logged and added to the Crashlytics log of the session.
         */
        fun logEvent(tag: String?, message: String?) {
            logI(tag, message)
            crashlyticsLog(tag, message)
        }

        fun logClick(tag: String?, message: String?) = logEvent(tag, message)

        private fun crashlyticsLog(tag: String?, message: String?) {
            try {
                // A null message is printed as "null" here, unlike the logcat helpers, which print
                // an empty string.
                AppState.AppProvider.crashlytics.log("${tag ?: TAG}: $message")
            } catch (t: Throwable) {
                Log.e(TAG, "crashlytics log()", t)
            }
        }

        fun trackEvent(params: Bundle?, eventName: String) {
            // The breadcrumb goes first, so it survives even when the analytics call below throws.
            logEvent(TAG, "trackEvent($eventName, $params)")
            try {
                AppState.AppProvider.analytics.logEvent(eventName, params)
            } catch (t: Throwable) {
                logE(TAG, "ERROR!!! trackEvent($eventName)", t)
            }
        }

        // ---- messages ----

        /**
         * Shown on the main thread, with Toast.LENGTH_LONG when isLong is true.
         */
        fun showToast(message: CharSequence?, isLong: Boolean): Toast? {
            // Null or empty text shows nothing and returns null.
            if (message.isNullOrEmpty()) return null
            val duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return Toast.makeText(app, message, duration).also { it.show() }
            }
            // Off the main thread the toast is queued and null is returned, so a null result does
            // not mean that nothing will show.
            post { Toast.makeText(app, message, duration).show() }
            return null
        }

        fun showMessage(message: CharSequence?, isLong: Boolean) = showToast(message, isLong)

        fun copyToClipboard(text: String?, toastMessage: String?): Boolean {
            val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                ?: return false
            // The same string serves as both the clip label and the clip text.
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
            // A null or empty toastMessage copies silently, since showToast skips it.
            showToast(toastMessage, false)
            return true
        }

        // ---- threads ----

        fun post(action: () -> Unit) {
            // On the main thread the action runs at once, before post returns; from other threads
            // it runs later, in queue order.
            if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
        }

        fun runOnUiThread(action: Runnable) = post { action.run() }

        fun sleep(millis: Long) {
            try {
                Thread.sleep(millis)
            } catch (e: InterruptedException) {
                // An interruption ends the wait early and only logs a warning; the method then
                // returns normally.
                logW(TAG, "sleep($millis) interrupted", e)
            }
        }

        // ---- activities ----

        /**
         * objContext is whatever the caller holds: a fragment, an activity, a [Pool] or another
         * [HostContext]. Without an activity the intent is started as a new task.
         */
        fun startActivityForResult(objContext: Any?, intent: Intent, requestCode: Int): Boolean {
            return try {
                // Activity has to be checked before Context, because an Activity is also a
                // Context. Pool and HostContext unwrap and recurse, and their early return skips
                // the true below.
                when (objContext) {
                    is Fragment -> objContext.startActivityForResult(intent, requestCode)
                    is Activity -> objContext.startActivityForResult(intent, requestCode)
                    is Pool -> return startActivityForResult(objContext.items, intent, requestCode)
                    is HostContext -> return startActivityForResult(objContext.context, intent, requestCode)
                    is Context -> objContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    else -> app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                // True only means the start call did not throw; a plain Context start drops
                // requestCode, so no result comes back.
                true
            } catch (e: Throwable) {
                // Any failure, ActivityNotFoundException included, is reported to Crashlytics and
                // gives false.
                logCrash(TAG, "ERROR!!! startActivityForResult($intent, $requestCode)", e)
                false
            }
        }

        fun openActivityForResult(objContext: Any?, intent: Intent, requestCode: Int): Boolean =
            startActivityForResult(objContext, intent, requestCode)

        fun openApp(packageName: String): Boolean {
            // A package with no launchable activity gives false without any log entry.
            val intent = getLaunchIntent(app, packageName) ?: return false
            return try {
                app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                true
            } catch (e: Throwable) {
                logE(TAG, "ERROR!!! openApp($packageName)", e)
                false
            }
        }

        fun getLaunchIntent(context: Context, packageName: String): Intent? =
            context.packageManager.getLaunchIntentForPackage(packageName)

        fun isIntentAvailable(intent: Intent): Boolean =
            app.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

        /**
         * Opens the app's page in Google Play, falling back to the web page.
         */
        fun openMarket(requestCode: Int, objContext: Any?, packageName: String): Boolean {
            val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            // The market scheme is used only when some activity handles it; otherwise the same
            // intent is built as a web link.
            if (isIntentAvailable(market)) return startActivityForResult(objContext, market, requestCode)
            val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            return startActivityForResult(objContext, web, requestCode)
        }

        fun openMoreApps(objContext: Any?, packageName: String, link: String): Boolean {
            val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            // A requestCode of -1 makes Activity.startActivityForResult act like startActivity, so
            // no result is delivered.
            if (isIntentAvailable(market)) return startActivityForResult(objContext, market, -1)
            return startActivityForResult(objContext, Intent(Intent.ACTION_VIEW, Uri.parse(link)), -1)
        }

        fun openGoogleSearch(objContext: Any?, text: String?): Boolean {
            // Uri.encode escapes spaces and reserved characters in the query; a null text searches
            // for an empty string.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Uri.encode(text ?: "")))
            return startActivityForResult(objContext, intent, -1)
        }

        fun openOverlaySettings(objContext: Any?): Boolean {
            // The package URI opens the overlay-permission entry of this app itself.
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + app.packageName))
            return startActivityForResult(objContext, intent, -1)
        }

        fun shareApp(context: Context?) {
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + app.packageName)
            // The chooser has no title; NEW_TASK is set because the start may come from the
            // application context.
            val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                (context ?: app).startActivity(chooser)
            } catch (e: ActivityNotFoundException) {
                logE(TAG, "ERROR!!! shareApp()", e)
            }
        }

        // ---- alarms and receivers ----

        fun setAlarm(triggerAtMillis: Long, pendingIntent: PendingIntent) {
            val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
            // RTC_WAKEUP takes wall-clock milliseconds since the epoch and wakes the device;
            // without an AlarmManager the method does nothing.
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }

        fun scheduleAlarm(triggerAtMillis: Long, pendingIntent: PendingIntent) = setAlarm(triggerAtMillis, pendingIntent)

        fun cancelAlarm(context: Context, pendingIntent: PendingIntent) {
            (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.cancel(pendingIntent)
        }

        /**
         * UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, and IMMUTABLE
         * states the mutability that Android 12 and later require.
         */
        fun getPendingIntentFlags(): Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        /**
         * With a null receiver this only reads the current sticky intent of the action.
         */
        fun registerReceiver(app: Context, receiver: BroadcastReceiver?, vararg actions: String): Intent? {
            // All the actions share one filter, so a single receiver gets each of them.
            val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 and later require an export flag for such registrations;
                // RECEIVER_EXPORTED lets broadcasts from other apps through.
                app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                app.registerReceiver(receiver, filter)
            }
        }

        // ---- device and versions ----

        fun getScreenSize(context: Context): Point {
            val size = Point()
            val metrics = context.resources.displayMetrics
            size.x = metrics.widthPixels
            size.y = metrics.heightPixels
            (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let { wm ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On Android 11 and later the current window bounds replace the
                    // display-metrics values read above.
                    val bounds = wm.currentWindowMetrics.bounds
                    size.x = bounds.width()
                    size.y = bounds.height()
                }
            }
            return size
        }

        fun getLocale(context: Context): Locale {
            val locales = context.resources.configuration.locales
            // An empty locale list falls back to the JVM default; otherwise the first, preferred,
            // locale is returned.
            return if (locales.isEmpty) Locale.getDefault() else locales.get(0)
        }

        /**
         * From Android 13 the per-app language is applied by the system.
         */
        fun isLocaleHandledBySystem(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        fun getIpAddress(context: Context): String {
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            @Suppress("DEPRECATION")
            val ip = wifi?.connectionInfo?.ipAddress ?: 0
            // The lowest byte of the int becomes the first dotted group and the highest byte the
            // last. A missing WifiManager or connection gives 0, so all four groups print 0.
            return String.format(
                Locale.US, "%d.%d.%d.%d",
                ip and 0xff, ip shr 8 and 0xff, ip shr 16 and 0xff, ip shr 24 and 0xff
            )
        }

        /**
         * The Oreo aliases below all test this same threshold, API 26.
         */
        fun isAtLeastAndroid8(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        fun isOreo(): Boolean = isAtLeastAndroid8()

        fun isPosOAndAbove(): Boolean = isAtLeastAndroid8()

        fun isForegroundServiceSupported(): Boolean = isAtLeastAndroid8()

        fun needStartForeground(): Boolean = isAtLeastAndroid8()

        fun canStartForeground(): Boolean = isAtLeastAndroid8()

        fun isAtLeastAndroid11(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        fun isScopedStorageRestricted(): Boolean = isAtLeastAndroid11()

        fun isTiramisuOrHigher(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        fun isAndroid13OrHigher(): Boolean = isTiramisuOrHigher()

        fun isBiometricSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

        /**
         * The brightness and Bluetooth switches can't be changed by apps from Android 10 on.
         */
        fun isBrightnessSettingUnsupported(): Boolean = !Settings.System.canWrite(app)

        fun isBluetoothSettingUnsupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        /**
         * Only from Android 11 on is the cache size of other apps out of reach.
         */
        fun canCalculateVisibleCacheSize(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.R

        /**
         * True once the app's own process runs with its application object.
         */
        fun isAvailable(): Boolean = try {
            // Reading the property is the whole test; any throwable from it gives false.
            AppState.AppProvider.app
            true
        } catch (e: Throwable) {
            false
        }

        /**
         * True when some running task of this app has its own package on top and a base activity
         * class whose name contains "PipHint".
         */
        fun isPipRunning(): Boolean =
            (app.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager)
                ?.appTasks?.any { it.taskInfo.isRunning && it.taskInfo.topActivity?.packageName == app.packageName &&
                        it.taskInfo.baseActivity?.className?.contains("PipHint") == true } ?: false

        fun getInstallationSource(): String? = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11 and later use the install-source API; any failure, including an
                // unknown package, gives null.
                app.packageManager.getInstallSourceInfo(app.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                app.packageManager.getInstallerPackageName(app.packageName)
            }
        } catch (e: Throwable) {
            null
        }

        // ---- packages ----

        /**
         * The app itself is left out of app lists.
         */
        fun isExcludedPackage(packageName: String?): Boolean = packageName == app.packageName

        fun getPackageInfo(flags: Int, packageName: String): PackageInfo? =
            getPackageInfo(app.packageManager, packageName, false, flags)

        /**
         * Only NameNotFoundException becomes null, and it is logged only when logErrors is set;
         * the overload above passes false, so it never logs.
         */
        fun getPackageInfo(pm: PackageManager, packageName: String, logErrors: Boolean, flags: Int = 0): PackageInfo? =
            try {
                pm.getPackageInfo(packageName, flags)
            } catch (e: PackageManager.NameNotFoundException) {
                if (logErrors) logE(TAG, "getPackageInfo($packageName)", e)
                null
            }

        fun getApplicationInfo(pm: PackageManager, packageName: String, logErrors: Boolean): ApplicationInfo? =
            try {
                pm.getApplicationInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package is logged at warning level, without the exception.
                if (logErrors) logW(TAG, "getApplicationInfo($packageName): not found")
                null
            }

        fun getApplicationInfo(context: Context, packageName: String, logErrors: Boolean): ApplicationInfo? =
            getApplicationInfo(context.packageManager, packageName, logErrors)

        fun getAppInfo(pm: PackageManager, packageName: String, logErrors: Boolean): ApplicationInfo? =
            getApplicationInfo(pm, packageName, logErrors)

        fun getAppInfo(context: Context, packageName: String, logErrors: Boolean): ApplicationInfo? =
            getApplicationInfo(context.packageManager, packageName, logErrors)

        fun getApp(pm: PackageManager, packageName: String, logErrors: Boolean): ApplicationInfo? =
            getApplicationInfo(pm, packageName, logErrors)

        /**
         * A missing package or versionName gives an empty string.
         */
        fun getVersionName(): String = getPackageInfo(0, app.packageName)?.versionName ?: ""

        fun getVersionCode(): Long = getVersionCode(0L, app.packageName)

        fun getVersionCode(defaultValue: Long, packageName: String): Long {
            val info = getPackageInfo(0, packageName) ?: return defaultValue
            // longVersionCode puts versionCodeMajor in the high 32 bits; with no major set,
            // versionCode 42 reads as 42.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
            else @Suppress("DEPRECATION") info.versionCode.toLong()
        }

        fun getAppVersionCode(defaultValue: Long, packageName: String): Long = getVersionCode(defaultValue, packageName)

        fun getAppVersion(): Long = getVersionCode()

        companion object {
            private const val TAG = "Tools"

            // The handler is built on the first cross-thread post and is shared by every helper,
            // since it lives in the companion.
            private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

            // NO_HISTORY keeps the settings page out of the back stack once the user leaves it.
            @JvmStatic
            fun getAppSettingsIntent(packageName: String): Intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
    }

    /**
     * The companion extends ToolsHelper, so Tools.log(...) resolves to it directly, and Java sees
     * it as Tools.Static.
     */
    companion object Static : ToolsHelper()

    /**
     * Result of an action screen: whether the action was carried out.
     */
    class ActionContract {
        class Output(val isExecuted: Boolean)
    }

    /**
     * Opens the system settings page of the given package.
     */
    class SettingsContract : ActivityResultContract<String, ActionContract.Output>() {
        override fun createIntent(context: Context, input: String): Intent =
            ToolsHelper.getAppSettingsIntent(input)

        /**
         * Any code other than RESULT_OK, such as RESULT_CANCELED after a back press, gives
         * isExecuted false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ActionContract.Output =
            ActionContract.Output(resultCode == Activity.RESULT_OK)
    }
}
