/*
 * Shows a transparent window that cannot be focused or touched, runs fingerprint authentication
 * through FingerprintAuthManager, and reports the outcome through static callbacks. Callers must
 * set the companion's flags and callbacks before launching it, because these values travel through
 * shared static state rather than through the intent. Broadcasts sent inside the app can close the
 * window or restart the scan. setResult reports the outcome through resultCallback, and a stop
 * that comes before any result calls onStopCallback instead.
 */
package code.ui.main_protection.lock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.LockType
import code.utils.interfaces.ResultHost
import code.utils.interfaces.TaggedMarker
import code.utils.managers.FingerprintAuthManager
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

class TransparentFingerprintActivity : AppCompatActivity(), TaggedMarker, ResultHost {

    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)

        /**
         * Shared flags: isStarted is true from onCreate until onStop and isCreated is true from
         * onCreate until onDestroy, so other code can check whether an instance is alive.
         */
        var isStarted = false
        var isCreated = false

        var resultCallback: ((success: Boolean) -> Unit)? = null
        var onStopCallback: (() -> Unit)? = null
        /**
         * A one-shot pass: onCreate clears it and keeps the activity open; when it is false,
         * onCreate sends the user home and finishes the task.
         */
        var skipFinish = false

        var finishOnCreate = false
    }

    override fun getTAG(): String = W1.r(this)

    /**
     * Stays true until setResult runs; onStop uses it to tell an abandoned session from a
     * completed one, then resets it for the next stop.
     */
    private var isResultPending = true
    private var fingerprintController: FingerprintAuthManager? = null
    private val closeReceiver = CloseReceiver()
    private val fingerprintReceiver = FingerprintReceiver()

    inner class CloseReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                intent.action?.let {
                    if (it.equals("ACTION_CLOSE_ACTIVITY")) {
                        finishAndRemoveTask()
                    }
                }
            }
        }
    }

    inner class FingerprintReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            fingerprintController?.startFingerprintAuth(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isStarted = true
        isCreated = true
        // finishOnCreate forces the exit to home even when skipFinish is set, and the setup below
        // still runs after finishing is requested.
        if (finishOnCreate) {
            finishToHome()
        }
        if (skipFinish) {
            skipFinish = false
        } else {
            finishToHome()
        }

        // Both receivers are registered as not exported, so other apps cannot reach them;
        // onDestroy unregisters them.
        ContextCompat.registerReceiver(
            this,
            closeReceiver,
            IntentFilter("ACTION_CLOSE_ACTIVITY"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            fingerprintReceiver,
            IntentFilter("ACTION_START_FINGERPRINT"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // These flags let input pass through to whatever lies underneath while the scan runs.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        setContentView(layoutInflater.inflate(R.layout.activity_transparent_fingerprint, null, false) as ConstraintLayout)
        intent?.extras?.let {
            LockType.parse(it.getInt("EXTRA_KEY_TYPE", 0))
            it.getString("EXTRA_KEY_VALUE", "")
        }
        fingerprintController = FingerprintAuthManager(this)
    }

    fun finishToHome() {
        finishAndRemoveTask()
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startMain.addCategory(Intent.CATEGORY_HOME)
        startActivity(startMain)
    }


    override fun onDestroy() {
        runCatching {
            unregisterReceiver(closeReceiver)
            unregisterReceiver(fingerprintReceiver)
        }.onFailure {
            Tools.Static.logE(getTAG(), "!!ERROR unregisterReceiver(closeActivityBroadcastReceiver)", it)
        }
        isCreated = false
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        fingerprintController?.startFingerprintAuth(false)
    }


    /**
     * Every stop finishes the task, so the activity never lives on in the background;
     * onStopCallback fires only when no result was delivered first.
     */
    override fun onStop() {
        if (isResultPending) {
            onStopCallback?.invoke()
        } else {
            isResultPending = true
        }
        finishAndRemoveTask()
        super.onStop()
        isStarted = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Clears isResultPending before finishing, so the onStop that follows does not also call
     * onStopCallback.
     */
    override fun setResult(success: Boolean) {
        resultCallback?.invoke(success)
        isResultPending = false
        finishAndRemoveTask()
    }

    override fun getActivityContext(): Context {
        return this
    }
}
