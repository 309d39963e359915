/*
 * Activity that moves itself into picture-in-picture and shows a hint layout naming an
 * accessibility service, taken from the EXTRA_SERVICE_NAME extra or a default label. onCreate,
 * onResume and onPause each call minimize2 whenever the activity is not already in
 * picture-in-picture. Leaving picture-in-picture, or receiving an ACTION_FINISH broadcast, closes
 * the task with finishAffinity. onCreate sets the companion's isOverlayShown flag and registers
 * the close receiver, and onDestroy clears the flag and unregisters the receiver. A
 * self-rescheduling loop bumps animationIteration every three seconds.
 */
package com.belreren.permissions_manager.activities

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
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
import com.belreren.permissions_manager.utils.AppTools.logCrashlytics as crashlyticsLog
import com.belreren.permissions_manager.utils.AppTools.logErrorWithException as debugErrorToLogCat
import com.belreren.permissions_manager.utils.AppTools.logDebug as debugToLogCat
import com.belreren.permissions_manager.utils.AppTools.logError as errorToLogCat
import com.belreren.permissions_manager.utils.AppTools.logErrorWithException as logToLogCat
import com.belreren.permissions_manager.utils.AppTools.registerReceiverCompat2

class PipHintAccessibilityActivity : AppCompatActivity() {

    /**
     * TAG reads tag from the Loggable interface and is exposed to Java as tagName().
     */
    companion object : Loggable {
        @get:JvmName("tagName") val TAG: String get() = tag
        /** The hint's variant; its ordinal goes in EXTRA_TYPE. */
        enum class Type { CLEAR }
        /**
         * The flag is shared by all instances, so with two instances the first onDestroy clears it
         * while the other is still showing.
         */
        var isOverlayShown = false
    }

    /**
     * Incremented once per animation tick, and onCreate resets it to 0 before starting the loop.
     */
    var animationIteration = 0

    val layoutResId = R.layout.activity_pip_hint_accessibility
    /**
     * One builder is reused for every minimize2 call, and nothing is set on it here.
     */
    val pipParamsBuilder = PictureInPictureParams.Builder()

    /**
     * Each view is looked up on first access and then cached, so none may be read before
     * setContentView in onCreate.
     */
    val overlayLayout by lazy { findViewById<RelativeLayout>(R.id.rlOverlay) }
    val appNameView by lazy { findViewById<AppCompatTextView?>(R.id.appName) }
    val appNameSwitchView by lazy { findViewById<AppCompatTextView?>(R.id.nameAppSwitch) }
    val accessibilityLayout by lazy { findViewById<RelativeLayout?>(R.id.rlAppAccessibility) }
    val firstLayout by lazy { findViewById<RelativeLayout>(R.id.rlFirst) }
    val secondLayout by lazy { findViewById<RelativeLayout>(R.id.rlSecond) }
    val handIconView by lazy { findViewById<AppCompatImageView>(R.id.iconHandAccessibility) }
    val titleView by lazy { findViewById<AppCompatTextView?>(R.id.tvTitle) }
    val switcherView by lazy { findViewById<SwitchCompat?>(R.id.switcherAccessibility) }
    val rippleSwitchView by lazy { findViewById<View?>(R.id.vRippleSwitchAccessibility) }

    /**
     * Registered in onCreate for ACTION_FINISH and unregistered in onDestroy.
     */
    val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            debugToLogCat(
                TAG,
                "closeBroadcastReceiver onReceive(${intent})"
            )
            // The filter already limits delivery to this action, and this check also rules out a
            // null intent.
            if (intent?.action == "ACTION_FINISH") {

                crashlyticsLog(
                    TAG,
                    "onReceive ${intent?.action}"
                )
                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity.
                finishAffinity()
            }
        }
    }

    fun minimize2() {
        crashlyticsLog(TAG, "minimize()")
        // On API 33 and above the switch is posted to the main looper and runs after the current
        // callback, and failures there are logged before the task is closed. Below 33 a direct
        // failure reaches the outer onFailure instead.
        runCatching {
            if (Build.VERSION.SDK_INT >= 33) {
                Handler(Looper.getMainLooper()).post {
                    runCatching { enterPictureInPictureMode(pipParamsBuilder.build()) }.onFailure { e ->
                        logToLogCat(TAG, "ERROR!!! minimize()", e)
                        runCatching { finishAffinity() }
                    }
                }
            } else {
                enterPictureInPictureMode(pipParamsBuilder.build())
            }
        }.onFailure {
            // A failure whose message mentions TaskDisplayArea.positionStackAtTop is logged as a
            // short error without a stack trace, and any other failure is logged with its
            // exception. Both cases then close the task.
            if (it.message?.contains(
                    "com.android.server.wm.TaskDisplayArea.positionStackAtTop", false
                ) == true
            ) {
                errorToLogCat(
                    TAG,
                    "ERROR!!! minimize() NullPointerException TASK_DISPLAY_AREA_NPE_STR"
                )
            } else {
                logToLogCat(
                    TAG,
                    "ERROR!!! minimize()",
                    it
                )
            }

            debugToLogCat(TAG, "closeActivity()")
            crashlyticsLog(TAG, "closeActivity()")

            // Closing is wrapped as well, so a failure in finishAffinity is only logged and never
            // leaves minimize2.
            runCatching {
                finishAffinity()
            }.onFailure {
                debugErrorToLogCat(
                    TAG,
                    "!!ERROR finishAffinity()",
                    it
                )
            }
        }
    }

    /**
     * Each call schedules the next tick on the overlay's animation timeline, first after delay and
     * then every 3000 ms, with no end condition in this class. Starting with 0 gives ticks near 0,
     * 3 and 6 s, with animationIteration at 1, 2 and 3.
     */
    fun startAccessibilityAnimation(delay: Long) {
        debugToLogCat(
            TAG,
            "startAnimationAccessibility(${delay})"
        )

        overlayLayout?.postOnAnimationDelayed({
            animationIteration++
            startAccessibilityAnimation(3000L)
        }, delay)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        crashlyticsLog(
            TAG,
            "onCreate($savedInstanceState)"
        )
        // On API 33 and above minimize2 only posts the switch, so it happens after the layout is
        // set. Below 33 it is attempted before super.onCreate.
        if (!isInPictureInPictureMode) {
            minimize2()
        }
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)


        // A missing intent or extra falls back to the default clear-cache accessibility label.
        val message: String? = intent?.extras?.getString("EXTRA_SERVICE_NAME")
        val infoText: String =
            message ?: getString(R.string.clear_cache_accessibility_service_label)

        debugToLogCat(
            TAG,
            "showAccessibilityHintOverlayView($infoText)"
        )
        // Errors while filling the views or starting the loop are logged, and the rest of onCreate
        // still runs.
        try {
            appNameView?.text = infoText
            appNameSwitchView?.text = infoText
            // An empty listener makes the layout clickable, so taps on it are consumed with no
            // effect.
            accessibilityLayout?.setOnClickListener { }

            animationIteration = 0
            startAccessibilityAnimation(0L)
        } catch (e: Throwable) {
            logToLogCat(
                TAG,
                "ERROR!!! showAccessibilityHintOverlayView($infoText)",
                e
            )
        }
        // Set even when the setup above failed, because the catch falls through.
        isOverlayShown = true
        registerReceiverCompat2(this, closeReceiver, IntentFilter("ACTION_FINISH"))
    }

    override fun onResume() {
        crashlyticsLog(TAG, "onResume()")
        super.onResume()
        // Returning to the foreground outside picture-in-picture shrinks the activity again.
        if (!isInPictureInPictureMode) {
            minimize2()
        }
    }

    override fun onStart() {
        crashlyticsLog(TAG, "onStart()")
        super.onStart()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        debugToLogCat(
            TAG,
            "onPictureInPictureModeChanged($isInPictureInPictureMode)"
        )
        crashlyticsLog(
            TAG,
            "onPictureInPictureModeChanged -> $isInPictureInPictureMode"
        )

        // Leaving picture-in-picture, for example when the user expands the window, ends the task
        // instead of showing the hint full screen.
        if (!isInPictureInPictureMode) {
            finishAffinity()
        }

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onRestart() {
        crashlyticsLog(TAG, "onRestart()")
        super.onRestart()
    }


    override fun onPause() {
        crashlyticsLog(TAG, "onPause()")
        // Pausing outside picture-in-picture also tries to enter it before the pause completes.
        if (!isInPictureInPictureMode) {
            minimize2()
        }
        super.onPause()
    }

    override fun onStop() {
        crashlyticsLog(TAG, "onStop()")
        super.onStop()
    }

    override fun onDestroy() {
        crashlyticsLog(TAG, "onDestroy()")
        // unregisterReceiver throws if the receiver is not registered, for example when onCreate
        // failed before registering it, so the failure is only logged.
        runCatching {
            unregisterReceiver(closeReceiver)
        }.onFailure {
            debugErrorToLogCat(
                TAG,
                "!!ERROR unregisterReceiver(closeBroadcastReceiver)",
                it
            )
        }

        isOverlayShown = false

        super.onDestroy()
    }
}
