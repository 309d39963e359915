/*
 * Shows a full-screen lock over a protected app that can appear above the keyguard and wake the
 * screen. The app title, lock type and key are read from intent extras in onCreate. onStart
 * configures the unlock view each time the activity becomes visible and wires the success, failure
 * and password-restore callbacks. A successful unlock keeps the overlay enabled, while every other
 * exit disables it through the usage-stats service. While the restore screen is open, onStop does
 * nothing, and the lock type and key it returns are passed back to the unlock view.
 */
package code.ui.main_protection.lock

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.LockType
import code.databinding.ViewOverlayStartLockScreenBinding
import code.jobs.services.LockAppUsageStatsService
import code.ui.main_protection.lock.restore_password.RestorePasswordActivity
import code.utils.AppState.AppProvider
import code.utils.AppSettings
import code.utils.consts.ActivityRoute
import code.utils.extensions.setInvisible
import code.utils.extensions.setVisible
import code.utils.interfaces.DialogController
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.TypeListener
import code.utils.interfaces.TypedDialogOwner
import code.utils.tools.LockAppsTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class LockActivity : AppCompatActivity(), TypedDialogOwner, TaggedMarker, TypeListener {
    override fun onTypeAdded(type: DialogType) {
        TypeListener.Helper.onTypeAdded(type)
    }

    /**
     * When the fingerprint dialog closes, fingerprint listening starts again; other dialog types
     * need no action here.
     */
    override fun onTypeRemoved(type: DialogType) {
        when (type) {
            DialogType.LOCK_FINGERPRINT -> {
                LockAppsTools.activateFingerprint()
            }

            else -> {}
        }
    }

    override fun getTransaction(): FragmentTransaction = supportFragmentManager.beginTransaction()
    override fun onDialogAction(p: DialogController) {
        TypedDialogOwner.Helper.logDialogEvent(this, p)
    }

    override fun onTypeRequested(type: DialogType) {
        TypedDialogOwner.Helper.logTypeEvent(this, type)
    }

    override fun getTAG(): String = W1.r(this)

    lateinit var layout: ViewOverlayStartLockScreenBinding
    /**
     * Set only by a successful unlock; onStop reads it to decide whether to turn the overlay off.
     */
    private var shouldFinish = false
    /**
     * True from launching the restore screen until the next onStart, which stops onStop from
     * finishing this activity while the restore screen covers it.
     */
    private var isRestoring = false
    private var appTitle = ""
    private var lockType = LockType.NONE
    private var lockKey = ""

    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)

        fun setOverlayEnabled(enabled: Boolean) {
            LockAppUsageStatsService.sendActivityStatus(AppProvider.app, false, enabled)
        }
    }


    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity is started.
     */
    private val restoreLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { activityResult ->
            onRestoreResult(
                resultCode = activityResult.resultCode,
                data = activityResult.data
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // From API 27 the activity methods replace the deprecated window flags; both let the
        // window show over the keyguard and turn the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        super.onCreate(savedInstanceState)

        LockAppUsageStatsService.isJustUnlocked = LockAppUsageStatsService.JustUnlockedScreenType.PROTECT_BY_ACTIVITY

        layout = ViewOverlayStartLockScreenBinding.inflate(layoutInflater)

        setContentView(layout.root)
        val extras = intent?.extras
        // Without extras, the title and key stay empty and lockType stays NONE, and onStart
        // configures the unlock view with those defaults.
        if (extras != null) {
            appTitle = extras.getString("EXTRA_APP_TITLE", "")
            extras.getString("EXTRA_PACKAGE_NAME", "")
            lockType = LockType.parse(extras.getInt("EXTRA_KEY_TYPE", 0))
            lockKey = extras.getString("EXTRA_KEY_VALUE", "")
            W1.r(this)
        } else {
            W1.r(this)
        }

        layout.run {
            tvTitle.text = appTitle
            unlockView.layout.titleText.text = appTitle
        }

        if (AppSettings.isFingerprintEnabled()) {
            layout.fingerprintBtn.setVisible()
        } else {
            layout.fingerprintBtn.setInvisible()
        }

        // The fingerprint button is hidden unless fingerprint unlock is enabled in settings; when
        // tapped, it starts listening directly.
        layout.fingerprintBtn.setOnClickListener { LockAppsTools.activateFingerprint() }
        layout.closeBtn.setOnClickListener { finishWithHome() }
    }

    fun onButtonClick() = finishWithHome()

    override fun onBackPressed() {
        finishWithHome()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        AppProvider.app.sendBroadcast(Intent("ACTION_HIDE_LOCK_OVERLAY_VIEW"))
    }

    override fun onStart() {
        super.onStart()
        // Both flags are reset on every start, so returning from the restore screen brings back
        // the normal finish-on-stop behaviour.
        shouldFinish = false
        isRestoring = false
        layout.unlockView.run {
            updateLock(
                type = this@LockActivity.lockType,
                key = this@LockActivity.lockKey,
                skipFingerprint = false
            )
            requestPasswordFocus(this@LockActivity, null)
            handleErrorCountdown(true)
            // isRestoring is set before the launch, so the onStop that follows neither finishes
            // the activity nor disables the overlay.
            setDismissAction {
                val restoreIntent = Intent(AppProvider.app, RestorePasswordActivity::class.java)
                    .addFlags(Intent.FLAG_FROM_BACKGROUND)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                isRestoring = true
                restoreLauncher.launch(restoreIntent)
            }

            // shouldFinish is set before finish, so the onStop that follows leaves the overlay
            // enabled.
            onSuccess = {
                shouldFinish = true
                setOverlayEnabled(true)
                finish()
            }

            // Only the ERROR_SCREEN type reacts to a failure, by showing a report-sent toast and
            // going home; other types stay on screen.
            onFailure = {
                if (this@LockActivity.lockType == LockType.ERROR_SCREEN) {
                    Tools.Static.showToast(getString(R.string.message_success_send_report), true)
                    finishWithHome()
                }
            }
        }
    }


    override fun onStop() {
        super.onStop()
        // Any stop outside a restore finishes the activity, so the lock screen does not stay in
        // the back stack once it is hidden.
        if (isRestoring) return
        if (shouldFinish.not()) {
            setOverlayEnabled(false)
        }
        finish()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        onRestoreResult(
            resultCode = requestCode,
            data = data
        )
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Disabling the overlay, starting the home screen in a new task and then finishing leaves the
     * locked app without unlocking it.
     */
    fun finishWithHome() {
        LockActivity.setOverlayEnabled(false)

        Intent(Intent.ACTION_MAIN)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addCategory(Intent.CATEGORY_HOME)
            .also { startActivity(it) }

        finish()
    }

    @Suppress("DEPRECATION")
    fun onRestoreResult(resultCode: Int, data: Intent?) {
        // The lock is updated only when data is present and the code equals the restore request
        // code or RESULT_OK; the LOCK_TYPE extra must hold a LockType because it is cast without a
        // check.
        if ((resultCode == ActivityRoute.RESTORE_PASSWORD.requestCode || resultCode == RESULT_OK) && data != null) {
            val lockType = data.extras?.get("LOCK_TYPE") as LockType
            val key = data.getStringExtra("LOCK_KEY").orEmpty()
            layout.unlockView.updateLock(lockType, key, false)
        }
    }
}
