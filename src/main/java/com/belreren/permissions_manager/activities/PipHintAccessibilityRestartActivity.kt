/*
 * Shows a picture-in-picture hint in which a hand icon moves from the service label to an
 * accessibility switch, and keeps the activity in PiP until it closes. onCreate fills both name
 * labels, resets animationStep and posts the first step: that step swaps the first layout for the
 * second and runs animateHandToSwitch, whose end listener fades the ripple and calls
 * minimizeActivity. onCreate, onPause and onResume each call minimizeActivity whenever the
 * activity is not in PiP. Leaving PiP, an "ACTION_FINISH" broadcast, a failed PiP request or a
 * second animation step all end in finishAffinity.
 */
package com.belreren.permissions_manager.activities

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.belreren.permissions_manager.common.Loggable
import com.belreren.permissions_manager.utils.AppTools

class PipHintAccessibilityRestartActivity : AppCompatActivity() {

    private val pipParamsBuilder = PictureInPictureParams.Builder()
    /**
     * 0 means the layout swap and hand animation have not run yet. startAccessibilityAnimation
     * sets it to 1, so a later call finishes the activity instead of replaying the animation.
     */
    private var animationStep: Int = 0

    private val overlayLayout: RelativeLayout? by lazy { findViewById(R.id.rlOverlay) }
    private val appNameView: AppCompatTextView? by lazy { findViewById(R.id.appName) }
    private val switchAppNameView: AppCompatTextView? by lazy { findViewById(R.id.nameAppSwitch) }
    private val accessibilityLayout: RelativeLayout? by lazy { findViewById(R.id.rlAppAccessibility) }
    private val firstLayout: RelativeLayout? by lazy { findViewById(R.id.rlFirst) }
    private val secondLayout: RelativeLayout? by lazy { findViewById(R.id.rlSecond) }

    private val handIconView: AppCompatImageView? by lazy { findViewById(R.id.iconHandAccessibility) }
    private val titleView: AppCompatTextView? by lazy { findViewById(R.id.tvTitle) }
    private val statusView: AppCompatTextView? by lazy { findViewById(R.id.tvStatus) }
    val accessibilitySwitch: SwitchCompat? by lazy { findViewById(R.id.switcherAccessibility) }
    /**
     * Public because HandAnimationEndListener reads it and calls fadeOut(350) when the hand
     * movement ends.
     */
    val rippleSwitchView: View? by lazy { findViewById(R.id.vRippleSwitchAccessibility) }
    val subtitle: AppCompatTextView? get() = statusView

    fun getHintView(): View? = handIconView

    /**
     * The step runs on the overlay's next animation frame; if the overlay view is not found,
     * nothing runs.
     */
    fun runNextStep(step: () -> Any?) {
        overlayLayout?.postOnAnimation { step() }
    }

    private val layoutRes = R.layout.activity_pip_hint_accessibility_restart

    companion object : Loggable {
        @get:JvmName("tagName") val TAG: String get() = tag
        /** The hint's variant; its ordinal goes in EXTRA_TYPE. */
        enum class Type { CLEAR }
        /**
         * Lives in the companion, so every instance shares it; onCreate sets it and onDestroy
         * clears it.
         */
        internal var isActivityActive: Boolean = false
    }

    /**
     * Moves the hand icon from the label to the accessibility switch; when the movement ends
     * the switch ripple fades out and [onEnd] runs.
     */
    fun animateHandToSwitch(onEnd: () -> Unit) {
        AppTools.logDebug(TAG, "animationMoveHandToSwitchAndClickAccessibility(1500)")
        handIconView?.let { hand ->
            val dp = Resources.getSystem().displayMetrics.density
            // Offsets are whole pixels, truncated by toInt. At a density of 2.0 the hand starts at
            // (218, 268) px and moves to (280, 148) px.
            hand.translationX = (109 * dp).toInt().toFloat()
            hand.translationY = (134 * dp).toInt().toFloat()
            hand.visibility = View.VISIBLE
            hand.alpha = 1f

            // The movement begins after 1500 ms and lasts 500 ms. If handIconView is null, no
            // listener is set and onEnd never runs, so minimizeActivity is not reached from here.
            hand.animate().translationX((140 * dp).toInt().toFloat())
                .translationY((74 * dp).toInt().toFloat())
                .setStartDelay(1500L)
                .setDuration(500L)
                .setListener(HandAnimationEndListener(this, hand, onEnd))
        }
    }

    fun minimizeActivity() {
        AppTools.logCrashlytics(TAG, "minimize()")
        // Only exceptions thrown synchronously are caught here. On Android 13+ the PiP call runs
        // later, from the posted message, and is caught there.
        runCatching {
            // From Android 13 on, entering PiP is posted to the main looper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Posting defers the PiP request until the current main-thread message finishes,
                // so a call from onCreate runs after the layout is set.
                Handler(Looper.getMainLooper()).post {
                    runCatching { enterPictureInPictureMode(pipParamsBuilder.build()) }.onFailure(::onMinimizeFailure)
                }
            } else {
                // onCreate calls this before super.onCreate and setContentView, so on these
                // versions the request happens before the layout exists.
                enterPictureInPictureMode(pipParamsBuilder.build())
            }
        }.onFailure(::onMinimizeFailure)
    }

    private fun onMinimizeFailure(x: Throwable) {
        val TASK_DISPLAY_AREA_NPE_STR = "com.android.server.wm.TaskDisplayArea.positionStackAtTop"
        // A failure whose message names this framework method is logged as a plain error; any
        // other failure goes to logCrash2. In both cases the activity is then finished.
        if (x.message?.contains(TASK_DISPLAY_AREA_NPE_STR) == true) {
            AppTools.logError(TAG, "ERROR!!! minimize() NullPointerException TASK_DISPLAY_AREA_NPE_STR")
        } else {
            AppTools.logCrash2(TAG, "ERROR!!! minimize()", x)
        }
        AppTools.logDebug(TAG, "closeActivity()")
        AppTools.logCrashlytics(TAG, "closeActivity()")
        // Keeps a failing finishAffinity from throwing out of the failure handler and back into
        // minimizeActivity or the posted block.
        try {
            finishAffinity()
        } catch (e: Throwable) {
            AppTools.logErrorWithException(TAG, "!!ERROR finishAffinity()", e)
        }
    }

    fun startAccessibilityAnimation(delay: Long) {
        AppTools.logDebug(TAG, "startAnimationAccessibility($delay)")
        // With delay 0, as onCreate passes, the step runs on the overlay's next animation frame.
        // If overlayLayout is null, nothing is scheduled.
        overlayLayout?.postOnAnimationDelayed(/* action = */ {
            if (animationStep == 0) {
                firstLayout?.visibility = View.GONE
                secondLayout?.visibility = View.VISIBLE
                animationStep = 1
                animateHandToSwitch {
                    minimizeActivity()
                }
            } else {
                finishAffinity()
            }
        }, delay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppTools.logCrashlytics(TAG, "onCreate($savedInstanceState)")

        if (!isInPictureInPictureMode) {
            minimizeActivity()
        }
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)

        val extras = intent?.extras
        var name = extras?.getString("EXTRA_SERVICE_NAME")
        // Falls back to the built-in service label when the intent has no "EXTRA_SERVICE_NAME"
        // string.
        if (name == null) {
            name = getString(R.string.clear_cache_accessibility_service_label)
        }
        AppTools.logDebug(TAG, "showAccessibilityHintOverlayView($name)")
        // A failure while filling views or starting the animation is logged, and onCreate still
        // goes on to set the flag and register the receiver.
        runCatching {
            appNameView?.text = name
            switchAppNameView?.text = name
            accessibilityLayout?.setOnClickListener(PipHintRestartClickListener())

            animationStep = 0
            startAccessibilityAnimation(delay = 0L)

        }.onFailure { x ->
            AppTools.logCrash2(TAG, "ERROR!!! showAccessibilityHintOverlayView($name)", x)
        }

        isActivityActive = true

        // Registered here and unregistered in onDestroy, so the broadcast can close the hint while
        // the activity exists.
        AppTools.registerReceiverCompat2(this, closeReceiver, IntentFilter("ACTION_FINISH"))
    }

    private val closeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            AppTools.logDebug(TAG, "closeBroadcastReceiver onReceive($intent)")
            // Only "ACTION_FINISH" is acted on; a null intent or any other action is ignored.
            when (intent?.action) {
                "ACTION_FINISH" -> {
                    AppTools.logCrashlytics(TAG, "onReceive ${intent?.action}")
                    finishAffinity()
                }
            }
        }
    }

    override fun onDestroy() {
        AppTools.logCrashlytics(TAG, "onDestroy()")
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver was never
            // registered, for example when onCreate failed before registering it, so the error is
            // logged and teardown continues.
            unregisterReceiver(closeReceiver)
        } catch (x: Throwable) {
            AppTools.logErrorWithException(TAG, "!!ERROR unregisterReceiver(closeBroadcastReceiver)", x)
        }

        isActivityActive = false

        super.onDestroy()
    }

    override fun onPause() {
        AppTools.logCrashlytics(TAG, "onPause()")
        // Re-requests PiP each time the activity pauses outside PiP.
        if (!isInPictureInPictureMode) {
            minimizeActivity()
        }
        super.onPause()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        AppTools.logDebug(TAG, "onPictureInPictureModeChanged($isInPictureInPictureMode)")
        AppTools.logCrashlytics(TAG, "onPictureInPictureModeChanged -> $isInPictureInPictureMode")
        // When PiP mode ends, the whole task affinity is finished instead of being left as a
        // full-screen activity.
        if (!isInPictureInPictureMode) {
            finishAffinity()
        }

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    public override fun onRestart() {
        AppTools.logCrashlytics(TAG, "onRestart()")
        super.onRestart()
    }

    public override fun onResume() {
        AppTools.logCrashlytics(TAG, "onResume()")
        super.onResume()
        // Called after super.onResume, so the PiP request is made on a resumed activity.
        if (!isInPictureInPictureMode) {
            minimizeActivity()
        }
    }

    public override fun onStart() {
        AppTools.logCrashlytics(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop() {
        AppTools.logCrashlytics(TAG, "onStop()")
        super.onStop()
    }
}
