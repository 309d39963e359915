/*
 * Foreground service that puts an overlay hint window on screen and removes it. Callers go through
 * startService, which does nothing without the overlay permission. Each start command first
 * promotes the service to foreground on Oreo or later, then dispatches on the intent action: show
 * the accessibility hint, hide it and stop, or run a handler registered in actionHandlers. The
 * view fields are public so listeners such as HintFadeListener can reach the inflated views.
 */
package com.belreren.permissions_manager.services

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.i
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.jobs.tasks.antivirus.AntivirusActionHandler
import code.ui._base.DispatchingClickListener
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.activities.ToolbarClickListener
import com.belreren.permissions_manager.common.Loggable
import com.belreren.permissions_manager.managers.DefaultTagProvider
import com.belreren.permissions_manager.services._base.BaseService
import com.belreren.permissions_manager.utils.AppTools

class OverlayViewService : BaseService() {

    companion object : Loggable {
        @get:JvmName("tagName") val TAG: String get() = tag

        /**
         * Process-wide handlers keyed by action string. They are consulted only for actions other
         * than the show and hide actions, so entries under those two keys never run; an
         * unregistered action does nothing.
         */
        val actionHandlers: MutableMap<String, (OverlayViewService) -> Unit> =
            LinkedHashMap()

        /**
         * Any Throwable from building or starting the intent is logged and not rethrown, so
         * callers never see a start failure.
         */
        fun startService(ctx: Context, action: String?) {
            try {
                if (!PermissionType.OVERLAY.isGranted(ctx, null)) return
                AppTools.logCrashlytics(TAG, "startService($action)")
                val i = Intent(ctx, OverlayViewService::class.java)
                i.action = action
                // On Oreo and later, a service started this way must call startForeground soon,
                // which onStartCommand does before handling the action.
                ContextCompat.startForegroundService(ctx, i)
            } catch (e: Throwable) {
                AppTools.logErrorWithException(TAG, "ERROR!!! startService($action)", e)
            }
        }
    }

    var overlayView: View? = null
    /**
     * Reset to 0 every time the accessibility hint is shown.
     */
    var fadeStep = 0
    var titleView: AppCompatTextView? = null
    var messageView: AppCompatTextView? = null
    var subtitleView: AppCompatTextView? = null
    var headerLayout: RelativeLayout? = null
    var contentLayout: RelativeLayout? = null
    var hintContainer: RelativeLayout? = null
    var iconView: AppCompatImageView? = null
    var toggleView: SwitchCompat? = null
    var hintRootView: View? = null



    override fun onBind(intent: Intent?): IBinder? {
        AppTools.logDebug(TAG, "onBind()")
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppTools.logDebug(TAG, "onStartCommand(${intent?.action})")
        if (AppTools.isAndroidOreoOrLater()) {
            AppTools.logCrashlytics(TAG, "ifNeedStartForeground(false)")
            // This runs before the action dispatch, so the foreground requirement is met even for
            // a hide command that stops the service right away.
            worker.value.startForegroundSafely()
        }

        val action = intent?.action
        if (action == "ACTION_SHOW_CLEANER_ACCESSIBILITY_HINT_VIEW") {
            AppTools.logDebug(TAG, "showCleanerAccessibilityHintOverlayView()")
            showAccessibilityHintOverlayView(getString(R.string.clear_cache_accessibility_service_label))
        } else if (action == "ACTION_HIDE_HINT_VIEW") {
            AppTools.logDebug(TAG, "stopService()")
            hideOverlayView()
            worker.value.stopForegroundSafely()
            stopSelf()
        } else if (action != null) {
            actionHandlers[action]?.invoke(this)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        AppTools.logDebug(TAG, "onUnbind()")
        return super.onUnbind(intent)
    }

    private fun hideOverlayView(delay: Long = 0L) {
        AppTools.logDebug(DefaultTagProvider.INSTANCE.tag, "hideOverlayView($delay)")
        // Without an inflated overlay there is nothing to remove; otherwise the removal is posted
        // on the view's own queue after the delay.
        val view = overlayView ?: return
        view.postDelayed(androidx.room.t(this@OverlayViewService, 4, view), delay)
    }

    private fun showAccessibilityHintOverlayView(text: String) {
        AppTools.logDebug(TAG, "showAccessibilityHintOverlayView($text)")
        try {
            addOverlayView(AntivirusActionHandler(7, this))
            titleView?.text = text
            // The title and message views both receive the same text.
            messageView?.text = text
            hintContainer?.setOnClickListener(ToolbarClickListener(1))
            overlayView?.findViewById<View?>(R.id.closeBtn)?.setOnClickListener(DispatchingClickListener(7, this))
            fadeStep = 0
            overlayView?.postOnAnimationDelayed(i(8, this), 0L)
        } catch (e: Throwable) {
            AppTools.logErrorWithException(TAG, "ERROR!!! showAccessibilityHintOverlayView()", e)
        }
    }

    /**
     * Stores the inflated view in overlayView before adding the window. The window type is
     * TYPE_APPLICATION_OVERLAY on Oreo and later, where TYPE_PHONE is no longer allowed for app
     * overlays. If WindowManager is unavailable the window is not added, yet the listener still
     * gets the view.
     */
    fun addOverlayView(listener: AntivirusActionHandler) {
        try {
            val li = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = li.inflate(R.layout.view_overlay_hint_accessibility, null)
            overlayView = view
            val wm = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            val type = if (AppTools.isAndroidOreoOrLater()) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
            val lp = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, type, 264, -3)
            lp.gravity = 80
            wm?.addView(view, lp)
            overlayView?.let { listener.invoke(it) }
        } catch (e: Throwable) {
            AppTools.logErrorWithException(TAG, "ERROR!!! showOverlayView()", e)
        }
    }

}
