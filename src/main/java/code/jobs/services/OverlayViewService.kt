/*
 * Shows hint overlays on top of other apps from a foreground service, picking the layout by the
 * intent action it receives. Callers go through the companion's startService, which does nothing
 * unless overlay permission is granted, then onStartCommand inflates a layout, attaches it through
 * OverlayManager and stores its child views in fields. The statistics and accessibility hints
 * share the hintStep counter: showing resets it to 0, and a runnable posted to the overlay moves
 * to step 1 and swaps the visible panels. Close buttons and the hide action stop the foreground
 * state and then the service itself.
 */
package code.jobs.services

import _COROUTINE.tagOf
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.di.ActivityComponentHolder
import code.utils.AppState.AppProvider
import code.utils.extensions.setTimeSwitchView
import code.utils.interfaces.TagProvider
import code.utils.managers.OverlayManager
import code.utils.permissions.PermissionType
import code.utils.tools.Tools

class OverlayViewService : BaseJobService(ServiceType.PERMISSIONS_OVERLAY_VIEW) {

    companion object OverlayLauncher : TagProvider {

        /**
         * The return inside runCatching leaves startService itself, because runCatching is inline,
         * so a missing overlay permission ends the call silently, with nothing logged. Any
         * exception from starting the service is caught and logged instead of reaching the caller.
         */
        fun startService(context: Context, action: String?) {
            kotlin.runCatching {
                if (!PermissionType.OVERLAY.isGranted(context)) return
                AppProvider.crashlytics.log("${getTAG()}, startService($action)")
                val intent = Intent(context, OverlayViewService::class.java)
                intent.action = action
                ContextCompat.startForegroundService(context, intent)
            }.onFailure {
                Tools.Static.logE(getTAG(), "ERROR!!! startService($action)", it)
            }
        }

        /**
         * Goes through startService, so the hide request is also dropped when overlay permission
         * has been revoked, and then the service never receives ACTION_HIDE_HINT_VIEW.
         */
        fun hideHint(ctx: Context) {
            startService(ctx, "ACTION_HIDE_HINT_VIEW")
        }

        override fun getTAG(): String =
            tagOf(this)
    }

    /**
     * Holds the overlay from the latest show action. Each show action assigns a new view here, and
     * the hide action works on whatever this holds at that moment.
     */
    private var overlayView: View? = null

    /**
     * This field and the five below are filled only by ACTION_SHOW_STATISTICS_HINT_VIEW and stay
     * null until then.
     */
    private var rlListApps: RelativeLayout? = null
    private var rlDetailApp: RelativeLayout? = null
    private var iconHandStatistics: AppCompatImageView? = null
    private var switcherStatistics: SwitchCompat? = null
    private var vRippleSwitchStatistics: View? = null
    private var rlAppStatistics: RelativeLayout? = null

    /**
     * Set to 0 each time a hint is shown and to 1 by the posted first step, which only acts while
     * it is still 0; the statistics and accessibility hints share it.
     */
    private var hintStep: Int = 0

    /**
     * This field and the ones below are filled only by showAccessibilityHintOverlayView2.
     */
    private var appNameView: AppCompatTextView? = null
    private var nameAppSwitchView: AppCompatTextView? = null
    private var titleView: AppCompatTextView? = null
    private var rlFirst: RelativeLayout? = null
    private var rlSecond: RelativeLayout? = null
    private var rlAppAccessibility: RelativeLayout? = null
    private var iconHandAccessibility: AppCompatImageView? = null
    private var switcherAccessibility: SwitchCompat? = null
    private var vRippleSwitchAccessibility: View? = null

    override fun inject(component: ActivityComponentHolder?) {
        // Nothing to inject
    }

    /**
     * Returns null, so the service cannot be bound and runs only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Tools.Static.logIBinder(getTAG())
        return null
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Tools.Static.logIBinder(getTAG())
        return super.onUnbind(intent)
    }

    /**
     * Any action not listed below, and a null intent, makes no overlay change but still returns
     * the base class's start mode.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Tools.Static.logService(getTAG(), intent?.action)
        // Runs before any overlay work so that a service launched through startForegroundService
        // enters the foreground state on every command.
        if (Tools.Static.needStartForeground()) {
            AppProvider.crashlytics.log("${getTAG()}, ifNeedStartForeground(false)")
            foregroundManager.value.start()
        }
        when (intent?.action) {
            "ACTION_SHOW_START_LOCK_OVERVIEW" -> {
                // A failure while inflating or attaching is logged and the service keeps running
                // with overlayView possibly set to a view that was never attached.
                kotlin.runCatching {
                    overlayView = OverlayManager.inflate(
                        this, R.layout.view_overlay_start_lock_screen
                    )
                    OverlayManager.addView(
                        this,
                        overlayView!!,
                        Gravity.CENTER,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                }.onFailure {
                    Tools.Static.logE(getTAG(), "ERROR!!! showRateAppOverlayDialog()", it)
                }
            }
            "ACTION_SHOW_MOVE_MANUAL_HINT_VIEW" -> {
                kotlin.runCatching {
                    overlayView = OverlayManager.inflate(
                        this, R.layout.view_overlay_hin_move
                    )
                    OverlayManager.addView(
                        this,
                        overlayView!!,
                        Gravity.BOTTOM,
                        -2
                    )
                    // stopSelf is reached only when stopping the foreground state did not throw;
                    // otherwise the error is logged and the service stays alive.
                    val closeBtn = overlayView?.findViewById<View>(R.id.closeBtn)
                    closeBtn?.setOnClickListener {
                        if (kotlin.runCatching {
                                foregroundManager.value.stop()
                            }.onFailure {
                                Tools.Static.logE(getTAG(), "ERROR!!!, stopService()", it)
                            }.isSuccess) {
                            stopSelf()
                        }
                    }
                    // Reset here although this layout posts no step runnable.
                    hintStep = 0
                }.onFailure {
                    Tools.Static.logE(getTAG(), "ERROR!!! showMoveManualHintOverlayView()", it)
                }
            }
            "ACTION_SHOW_CLEANER_ACCESSIBILITY_HINT_VIEW" -> {
                // These three actions share one layout and differ only in the label string written
                // into it.
                val appName = getString(R.string.clear_cache_accessibility_service_label)
                showAccessibilityHintOverlayView2(appName)
            }
            "ACTION_SHOW_MOVE_ACCESSIBILITY_HINT_VIEW" -> {
                val appName = getString(R.string.move_accessibility_service_name)
                showAccessibilityHintOverlayView2(appName)
            }

            "ACTION_SHOW_LOCK_APP_ACCESSIBILITY_HINT_VIEW" -> {
                val appName = getString(R.string.lock_app_accessibility_service_name)
                showAccessibilityHintOverlayView2(appName)
            }
            "ACTION_HIDE_HINT_VIEW" -> {
                // The runnable goes onto the overlay view's own queue with zero delay, so it runs
                // after this command returns; when overlayView is null nothing is posted. Unlike
                // the close buttons, the stop call below is not wrapped in runCatching, so
                // stopSelf is reached only if it returns normally.
                overlayView?.postDelayed(androidx.room.t(this, 4, overlayView), 0)
                foregroundManager.value.stop()
                stopSelf()
            }
            "ACTION_SHOW_STATISTICS_HINT_VIEW" -> {
                kotlin.runCatching {
                    overlayView = OverlayManager.inflate(
                        this,
                        R.layout.view_overlay_hint_statistics
                    )
                    OverlayManager.addView(
                        this,
                        overlayView!!,
                        Gravity.BOTTOM,
                        -2
                    )
                    // Views are looked up after addView; a missing id leaves the field null and
                    // the later safe calls skip it.
                    rlListApps = overlayView?.findViewById(R.id.rlListApps)
                    rlDetailApp = overlayView?.findViewById(R.id.rlDetailApp)
                    iconHandStatistics = overlayView?.findViewById(R.id.iconHandStatistics)
                    switcherStatistics = overlayView?.findViewById(R.id.switcherStatistics)
                    vRippleSwitchStatistics = overlayView?.findViewById(R.id.vRippleSwitchStatistics)
                    rlAppStatistics = overlayView?.findViewById(R.id.rlAppStatistics)
                    val versionAppSwitch = overlayView?.findViewById<AppCompatTextView>(R.id.versionAppSwitch)
                    // Formats a fixed version string into the version string resource.
                    versionAppSwitch?.text = getString(R.string.version, "2.4.0")

                    overlayView?.findViewById<AppCompatTextView>(R.id.nameApp1)?.setTimeSwitchView()
                    overlayView?.findViewById<AppCompatTextView>(R.id.offApp1)?.setTimeSwitchView()
                    overlayView?.findViewById<AppCompatTextView>(R.id.nameApp3)?.setTimeSwitchView()
                    overlayView?.findViewById<AppCompatTextView>(R.id.offApp3)?.setTimeSwitchView()
                    rlAppStatistics?.setOnClickListener(ClickListener())
                    val closeBtn = overlayView?.findViewById<View>(R.id.closeBtn)
                    closeBtn?.setOnClickListener {
                        if (kotlin.runCatching {
                                foregroundManager.value.stop()
                            }.onFailure {
                                Tools.Static.logE(getTAG(), "ERROR!!!, stopService()", it)
                            }.isSuccess) {
                            stopSelf()
                        }
                    }
                    hintStep = 0
                    // Posted for the next animation frame, after the overlay is attached. Example:
                    // show sets hintStep to 0; on the next frame the guard sees 0, sets 1, hides
                    // the list and shows the detail panel and hand. If hintStep is already nonzero
                    // by then, nothing changes.
                    overlayView?.postOnAnimationDelayed({
                        // First step: the app's details with its switch replace the list, and the
                        // hand appears.
                        if (hintStep == 0) {
                            hintStep = 1
                            rlListApps?.visibility = View.GONE
                            rlDetailApp?.visibility = View.VISIBLE
                            iconHandStatistics?.visibility = View.VISIBLE
                        }
                    }, 0)
                }.onFailure {
                    Tools.Static.logE(getTAG(), "ERROR!!! showStatisticsOverlayView()", it)
                }
            }
        }
        // The start mode comes from the base class.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Builds the accessibility hint used by three actions; appName goes into both the list row and
     * the switch screen.
     */
    private fun showAccessibilityHintOverlayView2(appName: String) {
        kotlin.runCatching {
            overlayView = OverlayManager.inflate(
                this, R.layout.view_overlay_hint_accessibility
            )
            OverlayManager.addView(
                this,
                overlayView!!,
                Gravity.BOTTOM,
                -2
            )
            appNameView = overlayView?.findViewById(R.id.appName)
            nameAppSwitchView = overlayView?.findViewById(R.id.nameAppSwitch)
            titleView = overlayView?.findViewById(R.id.title)
            rlFirst = overlayView?.findViewById(R.id.rlFirst)
            rlSecond = overlayView?.findViewById(R.id.rlSecond)
            rlAppAccessibility = overlayView?.findViewById(R.id.rlAppAccessibility)
            iconHandAccessibility = overlayView?.findViewById(R.id.iconHandAccessibility)
            vRippleSwitchAccessibility =
                overlayView?.findViewById(R.id.vRippleSwitchAccessibility)
            switcherAccessibility = overlayView?.findViewById(R.id.switcherAccessibility)
            appNameView?.text = appName
            nameAppSwitchView?.text = appName
            rlAppAccessibility?.setOnClickListener(ClickListener())
            val closeBtn = overlayView?.findViewById<View>(R.id.closeBtn)
            closeBtn?.setOnClickListener {
                if (kotlin.runCatching {
                        foregroundManager.value.stop()
                    }.onFailure {
                        Tools.Static.logE(getTAG(), "ERROR!!!, stopService()", it)
                    }.isSuccess) {
                    stopSelf()
                }
            }
            // Same two-stage pattern as the statistics hint: reset to 0, then one frame later,
            // while still 0, move to 1 and swap rlFirst for rlSecond.
            hintStep = 0
            overlayView?.postOnAnimationDelayed({
                // First step: the switch screen replaces the list, and the hand appears.
                if (hintStep == 0) {
                    hintStep = 1
                    rlFirst?.visibility = View.GONE
                    rlSecond?.visibility = View.VISIBLE
                    iconHandAccessibility?.visibility = View.VISIBLE
                }
            }, 0)
        }.onFailure {
            Tools.Static.logE(getTAG(), "ERROR!!! showAccessibilityHintOverlayView()", it)
        }
    }
}
