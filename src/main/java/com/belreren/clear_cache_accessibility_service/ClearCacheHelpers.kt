/*
 * Helpers for an accessibility service that search the on-screen node tree for given texts, pick
 * the root of the active application window, and build intents that open an app's details screen.
 * findEnabledViewsByTexts tries the framework text lookup first, falls back to walking the tree
 * with collectChildNodes, and keeps only enabled nodes. getResIdByText drives a
 * ResourceAwareMatcher through a chain of click attempts and string lookups, and findTexts gathers
 * its non-empty results. Every log helper checks the shared loggingEnabled switch and splits long
 * messages. Many methods catch throwables and return null, false or an empty list instead of
 * throwing.
 */
package com.belreren.clear_cache_accessibility_service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo

import androidx.core.content.ContextCompat

import java.util.Locale

internal object ClearCacheHelpers {

    // Turns all log output on or off
    var loggingEnabled = true

    //---------- UTILS ----------------
    internal object AccessibilityUtils {

        /**
         * For each text in order, returns the enabled nodes that match it, taking the first
         * non-empty result of four searches: framework lookup under nodeInfo, framework lookup
         * under rootInActiveWindow, then substring walks of the same two trees through
         * getViewByText. Each walk yields at most one node per text. Results are appended in text
         * order, so a node matched by two texts appears twice, and an empty texts list gives an
         * empty result.
         */
        fun findEnabledViewsByTexts(
            texts: List<String>,
            nodeInfo: AccessibilityNodeInfo?,
            rootInActiveWindow: AccessibilityNodeInfo?,
        ): ArrayList<AccessibilityNodeInfo> {
            // The message, including both recursive collectViewIds walks, is built before logDebug
            // checks loggingEnabled, so the walks run even with logging off.
            logDebug(
                ClearCacheAccessibilityService::class.java.simpleName
                , "findEnabledViewsByTexts: "
                        + " ${texts.joinToString(separator = "; ")},"

                        + " \nnode: ${nodeInfo.collectViewIds()},"
                        + " \n\nrootInActiveWindow: ${rootInActiveWindow.collectViewIds()}"
            )
            val result = ArrayList<AccessibilityNodeInfo>()
            for (text in texts) {
                logDebug(
                    ClearCacheAccessibilityService::class.java.simpleName,
                    "try findViewsByText(text:$text) from localNodeInfo"
                )
                // Framework search comes first; findNodesByText also checks that each hit's own
                // text contains the string.
                var views: List<AccessibilityNodeInfo> = nodeInfo.findNodesByText(text)
                if (views.isEmpty()) {
                    logDebug(
                        ClearCacheAccessibilityService::class.java.simpleName,
                        "try findViewsByText(text:$text) from rootInActiveWindow"
                    )
                    views = rootInActiveWindow.findNodesByText(text)
                    if (views.isEmpty()) {
                        logDebug(
                            ClearCacheAccessibilityService::class.java.simpleName,
                            "try findViewsByText(text:$text) from GetViewLocalNode"
                        )
                        // Reached only when both framework searches found nothing; the single
                        // match is wrapped in a list so the enabled filter below treats it the
                        // same way.
                        views = getViewByText(nodeInfo, text)?.let { listOf(it) } ?: emptyList()
                        if (views.isEmpty()) {
                            logDebug(
                                ClearCacheAccessibilityService::class.java.simpleName,
                                "try findViewsByText(text:$text) from GetViewRootNode"
                            )

                            views = getViewByText(rootInActiveWindow, text)?.let { listOf(it) } ?: emptyList()

                            if (views.isEmpty()) {
                                logDebug(ClearCacheAccessibilityService::class.java.simpleName,
                                    "findViewsByText($text) == null")

                                // No search found this text, so the loop moves on to the next text
                                // without adding anything.
                                continue
                            }
                        }
                    }
                }

                for (view in views) {
                    logDebug(
                        ClearCacheAccessibilityService::class.java.simpleName,

                        "findEnabledViewsByTexts view: " +
                                "isEnabled=" + view.isEnabled +
                                ", id=" + view.viewIdResourceName +
                                ", text=" + view.text
                    )
                    // Disabled matches are dropped even when they are the only hits, so such a
                    // text contributes nothing.
                    if (view.isEnabled) {
                        result.add(view)
                    }
                }
            }

            logDebug(
                ClearCacheAccessibilityService::class.java.simpleName
                , "findEnabledViewsByTexts success validated: "
                        + result.joinToString("; \n")
            )

            return result
        }

        /**
         * Flattens the subtree under view (view itself first, then descendants depth-first) and
         * returns the first node whose text contains withText, case-sensitively; a null view or no
         * match gives null. Example: a root with text "Storage" and a child "Clear cache",
         * searched for "cache", returns the child.
         */
        fun getViewByText(view: AccessibilityNodeInfo?, withText: String): AccessibilityNodeInfo? {
            logInfo(
                ClearCacheAccessibilityService::class.java.simpleName,
                "getViewByText(text:${withText})"
            )

            if (view == null) {
                return null
            }

            return view.collectChildNodes().asSequence().firstOrNull {
                // A node whose text is null makes contains throw; the catch logs it and treats the
                // node as a non-match, so the search goes on.
                try {
                    it.text.contains(withText)
                } catch (th: Throwable) {
                    logErrorWithException(
                        ClearCacheAccessibilityService::class.java.simpleName
                        , "!!ERROR getViewByText($withText, view:$it)"
                        , th
                    )
                    false
                }
            }.also {
                if(it == null){
                    logDebug(
                        ClearCacheAccessibilityService::class.java.simpleName,
                        "getViewByText($withText) == null"
                    )
                }else{
                    logInfo(
                        ClearCacheAccessibilityService::class.java.simpleName,
                        "getViewByText($withText) view=$it)"
                    )
                }
            }
        }

        /**
         * Extension callable on a null receiver, which yields an empty list. Runs the framework
         * text search on the subtree and keeps only non-null hits whose own text contains the
         * string with the same case, so a hit whose text differs only in case, or is null, is
         * dropped.
         */
        fun AccessibilityNodeInfo?.findNodesByText(text: String): ArrayList<AccessibilityNodeInfo> {
            logDebug(
                ClearCacheAccessibilityService::class.java.simpleName
                , "findChildNodesByText($text)"
            )
            val result = ArrayList<AccessibilityNodeInfo>()
            if (this != null) {
                val texts = findAccessibilityNodeInfosByText(text)
                if (null != texts) {
                    for (c in texts) {
                        if (c != null && c.text?.contains(text) == true) {
                            logInfo(
                                ClearCacheAccessibilityService::class.java.simpleName
                                , "findChildNodesByText node=$c"
                            )
                            result.add(c)
                        }
                    }
                }
            }

            return result
        }

        /**
         * Collects viewIdResourceName values of this node and its descendants in pre-order,
         * skipping nodes without an id; the ids feed the log message in findEnabledViewsByTexts.
         */
        fun AccessibilityNodeInfo?.collectViewIds(): List<String> {
            if (this == null) {
                return emptyList()
            }
            val result = mutableListOf<String>()
            try {
                val id = this.viewIdResourceName
                id?.let {
                    result.add(it)
                }

                // Walks child indexes from 0 and recurses into each child; a null child adds
                // nothing because the null receiver returns an empty list, and any exception ends
                // the walk while keeping the ids gathered so far.
                val cc = this.childCount
                var i = 0
                while (cc >= 0) {
                    val celActLog = this.getChild(i)

                    result.addAll(celActLog.collectViewIds())

                    if (i == cc) {
                        break
                    }
                    i++
                }
            } catch (t: Throwable) {
            }

            return result
        }

        /**
         * Returns this node followed by every descendant in depth-first pre-order; a null receiver
         * gives an empty list. Example: root R with children A (which has child A1) and B yields
         * [R, A, A1, B], and getViewByText takes the first match in this order.
         */
        fun AccessibilityNodeInfo?.collectChildNodes(): ArrayList<AccessibilityNodeInfo> {
            val result = ArrayList<AccessibilityNodeInfo>()

            if (this == null) {
                logDebug(
                    ClearCacheAccessibilityService::class.java.simpleName,
                    "logViewChildNodeHierarchy " +
                            "nodeInfo == null, \nresult: ${result.joinToString(",")}",
                )
                return result
            }
            // The node itself is added before the walk so callers can match the root too; an
            // exception while walking children stops the walk but keeps the nodes already
            // collected.
            try {
                result.add(this)

                val cc = this.childCount

                var i = 0

                while (cc >= 0) {
                    val child = this.getChild(i)
                    if (child != null) {
                        val childItems = child.collectChildNodes()
                        result.addAll(childItems)
                    }
                    if (i == cc) {
                        break
                    }
                    i++
                }
            } catch (t: Throwable) {
            }

            return result
        }

        /**
         * Registers receiver for every action in actions with RECEIVER_NOT_EXPORTED, so broadcasts
         * from other apps are not delivered to it; ContextCompat applies the flag across API
         * levels. The registration itself is logged at error level.
         */
        fun registerReceiver(ctx: Context, receiver: BroadcastReceiver?, actions: Array<String>) {
            val filter = IntentFilter()
            actions.forEach {
                filter.addAction(it)
            }
            logError(
                ClearCacheAccessibilityService::class.java.simpleName
                , "registerReceiverCompat($receiver)"
            )
            ContextCompat.registerReceiver(ctx, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        // Runs the action on a new thread after the given delay
        fun runDelayed(delayMillis: Long, run: () -> Unit) {
            // Each call starts its own thread, which sleeps for the delay; many pending calls mean
            // as many sleeping threads, and nothing here can cancel one once it has started.
            Thread(DelayedTask(delayMillis, run)).start()
        }

        /**
         * Blocks the calling thread; an interrupt or any other throwable ends the sleep early and
         * is logged rather than rethrown, so callers cannot tell that the full delay did not pass.
         */
        fun sleep2(sleepMs: Long) {
            try {
                Thread.sleep(sleepMs)
            } catch (t: Throwable) {
                logErrorWithException(
                    ClearCacheAccessibilityService::class.java.simpleName
                    , "ERROR!!! sleep($sleepMs)"
                    , t
                )
            }
        }

        /**
         * Scans windows from the end of the list to the start and returns the root of the first
         * active application window that is not in picture-in-picture mode and whose root is
         * non-null. If an active application window was skipped for being in picture-in-picture, a
         * second pass returns the root of the last-listed application window not in that mode;
         * otherwise the result is null.
         */
        fun findActiveRootNode(list: List<AccessibilityWindowInfo?>): AccessibilityNodeInfo? {
            var isPip = false
            for (i in list.indices.reversed()) {
                val w: AccessibilityWindowInfo = list[i] ?: continue
                if (w.isActive
                    && w.type == AccessibilityWindowInfo.TYPE_APPLICATION
                ) {
                    // Picture-in-picture state exists only from API 26, so on older releases isPip
                    // stays false and the fallback pass never runs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (w.isInPictureInPictureMode) {
                            isPip = true
                            continue
                        }
                    }
                    // Reading root can throw; the failure is logged and the loop moves on to the
                    // next window.
                    val node: AccessibilityNodeInfo? = try {
                        w.root
                    } catch (t: Throwable) {
                        logErrorWithException(
                            ClearCacheAccessibilityService::class.java.simpleName
                            , "_GetRootNodeOfWindow"
                            , t
                        )
                        null
                    }
                    if (node != null) {
                        return node
                    }
                }
            }
            if (!isPip) {
                return null
            }
            // An active window was in picture-in-picture mode: fall back to the topmost other application window
            for (i in list.indices.reversed()) {
                val w: AccessibilityWindowInfo = list[i] ?: continue
                // Example: with [app A, active app B in picture-in-picture], the first pass skips
                // B and finds nothing, and this pass skips B again and returns A's root.
                if (w.type == AccessibilityWindowInfo.TYPE_APPLICATION
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !w.isInPictureInPictureMode)
                ) {
                    val node: AccessibilityNodeInfo? = try {
                        w.root
                    } catch (t: Throwable) {
                        logErrorWithException(
                            ClearCacheAccessibilityService::class.java.simpleName
                            , "_GetRootNodeOfWindow"
                            , t
                        )
                        null
                    }
                    // Returns here even when root is null, so windows earlier in the list are not
                    // tried.
                    return node
                }
            }
            return null
        }

        /**
         * A null windows list gives null. The root is resolved before any window is recycled,
         * because a recycled AccessibilityWindowInfo must not be read again.
         */
        fun getNodeInfo2(windows: List<AccessibilityWindowInfo?>?): AccessibilityNodeInfo? {
            if (windows == null) {
                return null
            }
            try {
                val nodeInfo: AccessibilityNodeInfo? = findActiveRootNode(windows)
                for (w in windows) {
                    try {
                        // Every window object is recycled whether or not it produced the root; a
                        // null entry makes !! throw, and that is swallowed so the rest still get
                        // recycled.
                        w!!.recycle()
                    } catch (ignored: Throwable) {
                    }
                }
                if (nodeInfo == null) {
                    return null
                }
                return nodeInfo
            } catch (t: Throwable) {
                logErrorWithException(
                    ClearCacheAccessibilityService::class.java.simpleName
                    , "getNodeInfo()"
                    , t
                )

                return null
            }
        }

        /**
         * Logs at error level with the throwable's stack trace when the message is at most 2000
         * characters. A longer message is split at 2000 and both parts go through logError, which
         * logs them without the throwable. A null message logs a fixed notice under the service's
         * class-name tag instead of tag, and with loggingEnabled false nothing is logged.
         */
        fun logErrorWithException(tag: String, message: String?, throwable: Throwable) {
            if (!loggingEnabled) {
                return
            }
            try {
                if (message != null) {
                    // Example: a 4500-character message gives parts of 2000 and 2500 characters,
                    // and logError splits the second again into 2000 and 500.
                    if(message.length > 2000){
                        logError(tag, message.substring(0, 2000))
                        logError(tag, message.substring(2000))
                    }else{
                        Log.e(tag, message, throwable)
                    }
                } else {
                    Log.e(
                        ClearCacheAccessibilityService::class.java.simpleName,
                        "Method logE(null, null, null)"
                    )
                }
            } catch (t: Throwable) {
                Log.e(
                    ClearCacheAccessibilityService::class.java.simpleName,
                    "Method logE() crash!",
                    t
                )
            }
        }

        /**
         * Same splitting and null handling as logErrorWithException, at error level; any exception
         * thrown by Log is swallowed.
         */
        fun logError(tag: String, message: String?) {
            if (!loggingEnabled) {
                return
            }
            try {
                if (message != null) {
                    if(message.length > 2000){
                        logError(tag, message.substring(0, 2000))
                        logError(tag, message.substring(2000))
                    }else{
                        Log.e(tag, message)
                    }
                } else {
                    Log.e(
                        ClearCacheAccessibilityService::class.java.simpleName,
                        "Method log(null, null)"
                    )
                }
            } catch (ignored: Throwable) {
            }
        }

        /**
         * Debug-level counterpart of logError; a null message is still reported at error level.
         */
        fun logDebug(tag: String, message: String?) {
            if (!loggingEnabled) {
                return
            }
            try {
                if (message != null) {

                    if(message.length > 2000){
                        logDebug(tag, message.substring(0, 2000))
                        logDebug(tag, message.substring(2000))
                    }else{
                        Log.d(tag, message)
                    }

                } else {
                    Log.e(
                        ClearCacheAccessibilityService::class.java.simpleName,
                        "Method log(null, null)"
                    )
                }
            } catch (ignored: Throwable) {
            }
        }

        /**
         * Info-level counterpart; each piece of a split message checks loggingEnabled again in its
         * recursive call.
         */
        fun logInfo(tag: String, message: String?) {
            if (!loggingEnabled) {
                return
            }
            try {
                if (message != null) {
                    if(message.length > 2000){
                        logInfo(tag, message.substring(0, 2000))
                        logInfo(tag, message.substring(2000))
                    }else{
                        Log.i(tag, message)
                    }
                } else {
                    Log.e(
                        ClearCacheAccessibilityService::class.java.simpleName,
                        "Method log(null, null)"
                    )
                }
            } catch (ignored: Throwable) {
            }
        }

        /**
         * Logs the error locally, then broadcasts an Intent with action "ACTION_SEND_ERROR"
         * carrying tag and message extras, plus EXTRA_ERROR_DESCRIPTION from throwable.message
         * when that is non-null. The local logging depends on loggingEnabled, but the broadcast is
         * always sent.
         */
        fun sendErrorBroadcast(
            ctx: Context,
            tag: String,
            message: String,
            throwable: Throwable,
        ) {
            logInfo(
                ClearCacheAccessibilityService::class.java.simpleName
                , "logErrorForCrashlytics($tag, $message, $throwable)"
            )

            logErrorWithException(tag, message, throwable)

            val errorDescription = throwable.message

            // This log line's tag comes from TagProvider's default implementation applied to
            // ErrorSender, not from the tag argument.
            logDebug(
                TagProvider.DefaultImpls.getTag(ErrorSender),
                "sendError($tag, $message, $errorDescription)"
            )

            val broadcastIntent = Intent("ACTION_SEND_ERROR").apply {
                putExtra("EXTRA_TAG", tag)
                putExtra("EXTRA_ERROR_MESSAGE", message)
                if (errorDescription != null) {
                    putExtra(
                        "EXTRA_ERROR_DESCRIPTION",
                        errorDescription
                    )
                }
            }

            ctx.sendBroadcast(broadcastIntent)
        }

        /**
         * Runs getResIdByText for each text in order, drops null and empty results, logs the list,
         * then removes duplicates while keeping first occurrences. Example: results "Clear", null,
         * "Clear" become ["Clear"]. Because getResIdByText may trigger clicks through the matcher,
         * every text costs those calls even after an earlier text has succeeded.
         */
        fun findTexts(
            ctx: Context,
            event: AccessibilityEvent,
            texts: List<String>,
        ): List<String> {
            logDebug(
                ClearCacheAccessibilityService::class.java.simpleName
                , "findTexts try find:  " + texts.joinToString("; ")
            )

            return texts.asSequence()
                .mapNotNull {
                    getResIdByText(
                        ctx,
                        event,
                        it
                    )
                }
                .filter {
                    it.isNotEmpty()
                }
                .toList()
                .also {
                    // toList has already forced the lazy sequence, so this log sees every result
                    // once; it can still show duplicates because distinct runs after it.
                    logDebug(
                        ClearCacheAccessibilityService::class.java.simpleName
                        , "findTexts success find:  " + it.joinToString("; ")
                    )
                }
                .distinct()
        }

        /**
         * When the accessibility manager is present and enabled, builds a
         * TYPE_WINDOW_STATE_CHANGED event with an empty package name and a fixed class name and
         * sends it through the manager; otherwise it does nothing. Nothing is returned, and
         * failures are logged.
         */
        fun getAccessibilityEvent(ctx: Context, ) {
            logInfo(
                ClearCacheAccessibilityService::class.java.simpleName
                , "generateCustomEvent($ctx)"
            )

            try {
                // Get accessibility manager
                val accessibilityManager =
                    ctx.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

                logDebug(ClearCacheAccessibilityService::class.java.simpleName,
                    "onAccessibilityEvent manager(" + accessibilityManager?.isEnabled + ") = " + accessibilityManager)


                if (accessibilityManager != null && accessibilityManager.isEnabled) {
                    val customEvent = AccessibilityEvent.obtain()

                    customEvent.eventType = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                    customEvent.packageName = ""
                    customEvent.className = "CUSTOM_EVENT_CLASS_NAME"
                    logDebug(
                        ClearCacheAccessibilityService::class.java.simpleName,
                        "generateCustomEvent() new event =  " + customEvent
                    )

                    // sendAccessibilityEvent throws IllegalStateException when accessibility is
                    // disabled, which the isEnabled check above avoids.
                    accessibilityManager.sendAccessibilityEvent(customEvent)
                }
            } catch (t: Throwable) {
                logErrorWithException(
                    ClearCacheAccessibilityService::class.java.simpleName
                    , "ERROR generateCustomEvent($ctx)"
                    , t
                )
            }
        }


        /**
         * Returns true only when packageName and resources are both non-null and every step
         * succeeds; a missing package or a reflection failure is logged and gives false.
         */
        fun updateResourcesLocale(
            context: Context,
            packageName: String?,
            resources: Resources?,
        ): Boolean {
            return try {
                if (resources != null
                    && packageName != null
                ) {
                    // Looks up the installed APK path of the package so that its resources can be
                    // loaded into a fresh AssetManager through the hidden addAssetPath method,
                    // called by reflection.
                    val ai = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)

                    @SuppressLint("RestrictedApi")
                    val tmpAssetManager = AssetManager::class.java.getDeclaredConstructor().newInstance()

                    AssetManager::class.java.getDeclaredMethod("addAssetPath", String::class.java)
                        .invoke(tmpAssetManager, ai.publicSourceDir)

                    // res serves only as the source configuration: the locale from
                    // ClearCacheAccessibilityService.languageTag is set on a copy of it, and that
                    // copy is applied to the caller's resources, which change in place.
                    val res = Resources(tmpAssetManager, context.resources.displayMetrics, context.resources.configuration)
                    val cfg = Configuration(res.configuration).apply {
                        setLocale(Locale.forLanguageTag(ClearCacheAccessibilityService.languageTag))
                    }

                    resources.updateConfiguration(cfg, resources.displayMetrics)

                    true
                } else {
                    false
                }
            } catch (t: Throwable) {
                logErrorWithException(
                    ClearCacheAccessibilityService::class.java.simpleName
                    , "ERROR!!! tryToUpdateResourceToSystemLocale()"
                    , t
                )

                false
            }
        }

        /**
         * Returns true when the system property read through the hidden SystemProperties class is
         * non-empty, or when any of four activity intents can be resolved; any outer failure
         * counts as false. A reflection failure alone does not decide the answer, since the intent
         * checks still run.
         */
        fun isMiui(ctx: Context): Boolean {
            return try {
                var propName = "ro.miui.ui.version.code"
                var line: String
                try {
                    @SuppressLint("PrivateApi") val c = Class.forName("android.os.SystemProperties")
                    val get = c.getMethod("get", String::class.java)

                    // Passing c as the receiver works because get is static, and invoke ignores
                    // the receiver for static methods.
                    line = get.invoke(c, propName) as String
                    if (line.isNotEmpty()) {
                        return true
                    }
                } catch (_: Throwable) {
                }

                // The || chain stops at the first resolvable intent, so the later lookups are
                // skipped once one matches.
                if (
                    canResolveIntent(
                        ctx,
                        Intent("miui.intent.action.OP_AUTO_START").addCategory(Intent.CATEGORY_DEFAULT)
                    )
                    || canResolveIntent(ctx, Intent().setComponent(ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")))
                    || canResolveIntent(ctx, Intent("miui.intent.action.POWER_HIDE_MODE_APP_LIST").addCategory(Intent.CATEGORY_DEFAULT))
                ) {
                    return true
                } else if (canResolveIntent(
                        ctx,
                        Intent().setComponent(ComponentName("com.miui.securitycenter", "com.miui.powercenter.PowerSettings"))
                    )
                ) {
                    return true
                }

                return false
            } catch (t: Throwable) {
                false
            }
        }

        /**
         * A null intent gives false. MATCH_DEFAULT_ONLY limits matches to activities that declare
         * CATEGORY_DEFAULT, and a null packageManager also counts as unresolvable.
         */
        fun canResolveIntent(context: Context, intent: Intent?): Boolean {
            return intent != null && context.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
        }


        /**
         * Builds an intent that opens the details screen for packageName: a vendor activity with a
         * package_name extra when isMiui is true, otherwise the standard application-details
         * settings action with a package: URI. If no activity answers the chosen intent, or the
         * query fails, the standard intent is used instead.
         */
        fun createAppDetailsIntent(ctx: Context, packageName: String): Intent {

            val uri: Uri = Uri.parse("package:$packageName")

            var intent: Intent

            if (isMiui(ctx)) {
                intent = Intent().apply {
                    setClassName("com.miui.securitycenter", "com.miui.appmanager.ApplicationsDetailsActivity")
                    putExtra("package_name", packageName)
                }
            } else {
                intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = uri
                }
            }

            // Check if any app can handle this intent
            val packageManager: PackageManager? = ctx.packageManager

            val queryActivitiesCount = try {
                packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)?.size
            } catch (t: Throwable) {
                null
            }

            // A null count, from a missing PackageManager or a thrown query, counts as
            // unresolvable and selects the standard intent.
            val canResolve = queryActivitiesCount?.let { it > 0 } ?: false

            if (!canResolve) {
                intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = uri
                }
            }

            // NEW_TASK is required to start an activity from a non-activity context such as a
            // service. CLEAR_TASK, which takes effect only together with NEW_TASK, clears any task
            // already holding the target before it starts.
            intent.apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }

            return intent
        }

        /**
         * Drives a ResourceAwareMatcher through click attempts and returns getStringResource(str)
         * from the first attempt that yields a non-empty string, or null. Returns null at once
         * when the event has no package name, when none of the initial calls returns true, or when
         * any later clickNodeByText returns false.
         */
        @Suppress("DEPRECATION")
        private fun getResIdByText(
            ctx: Context,
            event: AccessibilityEvent,
            str: String,
        ): String? {

            val packageName = event.packageName
            val className = event.className

            if (TextUtils.isEmpty(packageName)) return null


            logInfo(
                ClearCacheAccessibilityService::class.java.simpleName
                , "isAppLocaleSameWithSystem()"
            )

            // Locale equality compares language, region, script and variant, so "en" against a
            // default of en-US counts as different and selects ResourceLoader.
            val resourceLoader: ResourceAwareMatcher = if (Locale.forLanguageTag(ClearCacheAccessibilityService.languageTag).equals(Locale.getDefault())) {
                // A new matcher is created on every call, so no matcher state carries over between
                // lookups.
                ResourceLoader2()
            } else {
                ResourceLoader()
            }

            // Short-circuit order matters: with an empty class name clickNodeByText runs first,
            // otherwise clickMatchingNode does. Each later call runs only when every earlier one
            // returned false, and the lookup goes on only if one of them returns true.
            val isClickThanMatchMiui = if (
                android.text.TextUtils.isEmpty(className)
            ) {
                resourceLoader.clickNodeByText(
                    ctx,
                    packageName.toString() ,
                ) || resourceLoader.handleConfirmation(
                    ctx,
                )
            } else {
                resourceLoader.clickMatchingNode(
                    ctx,
                    packageName.toString(),
                    className.toString()
                ) || resourceLoader.clickNodeByText(
                    ctx,
                    packageName.toString(),
                ) || resourceLoader.handleConfirmation(
                    ctx,
                )
            }

            if (!isClickThanMatchMiui) {
                return null
            }

            // First lookup after the gate; the steps below retry only while the result is still
            // empty.
            var resource = resourceLoader.getStringResource(
                str,
            )

            // Skipped when the event already comes from ClearCacheStrings.settingsPackage; when it
            // runs and clickNodeByText returns false, the method returns null without trying the
            // later fallbacks.
            if (TextUtils.isEmpty(resource) && ClearCacheStrings.settingsPackage != packageName.toString()) {
                if (!resourceLoader.clickNodeByText(
                        ctx,
                        ClearCacheStrings.settingsPackage,
                    )) {

                    return null
                }

                resource = resourceLoader.getStringResource(
                    str,
                )
            }

            // Runs whenever the string is still empty, including right after the step above tried
            // the same package, so clickNodeByText for settingsPackage can run twice in one
            // lookup.
            if (TextUtils.isEmpty(resource)) {
                if (!resourceLoader.clickNodeByText(
                        ctx,
                        ClearCacheStrings.settingsPackage,
                    )) {

                    return null
                }

                resource = resourceLoader.getStringResource(
                    str,
                )
            }

            // Tries the stock settings package only when settingsPackage names a different one and
            // the event did not come from com.miui.securitycenter.
            if (TextUtils.isEmpty(resource)
                && ClearCacheStrings.settingsPackage != "com.android.settings"
                && !"com.miui.securitycenter".equals(packageName.toString())
            ) {
                if (!resourceLoader.clickNodeByText(
                        ctx,
                        "com.android.settings",
                    )) {

                    return null
                }

                resource = resourceLoader.getStringResource(
                    str,
                )
            }

            // Last retry: the string is looked up again only when handleConfirmation returns true,
            // and a false result leaves the empty value for the check below.
            if (TextUtils.isEmpty(resource) && resourceLoader.handleConfirmation(
                    ctx,
                )) {
                resource = resourceLoader.getStringResource(
                    str,
                )
            }

            // An empty string becomes null, so callers such as findTexts only ever see null or a
            // non-empty string.
            if (resource != null && resource.isEmpty()) {
                logDebug(ClearCacheAccessibilityService::class.java.simpleName,
                    "FINISH getResIdByText(event = $event, str = $str) == null")

                return null
            }

            return resource
        }
    }
}
