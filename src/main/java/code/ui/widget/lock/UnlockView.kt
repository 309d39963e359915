/*
 * Lock screen widget that asks for a password or a pattern, or shows an error screen with its own
 * input, and turns password results into setResult calls that reach the onSuccess and onFailure
 * callbacks. Construction hands the inflater and an attribute reader to bindReader and then
 * creates the fingerprint manager. updateLock stores the type and key, optionally starts
 * fingerprint auth and calls initContent, which shows the matching block and rewires the
 * listeners. The current text input's listeners are recorded in inputWatcher.binding so that each
 * rewire detaches the previous set first. From the third failure onward, a lockout countdown
 * disables every input block.
 */
package code.ui.widget.lock

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.StyleableIds
import code.billing.CallbackDispatcher
import code.data.LockType
import code.databinding.ContentViewUnlockBinding
import code.list.view.ProtectionClickListener
import code.list.view.notifications_blocker.NotificationsBlockerClickListener
import code.ui.widget.BindingRelativeLayout
import code.utils.FileSizeHelper
import code.utils.interfaces.ResultHost
import code.utils.interfaces.TaggedMarker
import code.utils.managers.FingerprintAuthManager
import code.utils.storage.extensions.showKeyboard
import code.utils.tools.LockAppsTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import kotlin.jvm.internal.Ref

class UnlockView(ctx: Context, set: AttributeSet?) :
    BindingRelativeLayout<ContentViewUnlockBinding>(ctx, set, 0), ResultHost {

    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)

        /**
         * Walks depth-first and sets isEnabled on every descendant but not on group itself;
         * setBlocksEnabled applies it to the three input blocks.
         */
        fun setEnabledRecursive(group: ViewGroup, enabled: Boolean) {
            for (index in 0 until group.childCount) {
                val child = group.getChildAt(index)
                child.isEnabled = enabled
                if (child is ViewGroup) {
                    setEnabledRecursive(child, enabled)
                }
            }
        }
    }

    init {
        W1.r(Companion)
    }

    /**
     * Incremented by each failed setResult; once it reaches 3, every further failure saves a new
     * countdown start as well.
     */
    @JvmField
    var errorCount = 0
    /**
     * Set from styled attribute index 0. When it is false, ERROR_SCREEN falls back to the password
     * screen in both initContent and requestPasswordFocus.
     */
    internal var useErrorScreen = false
    var onSuccess: (() -> Unit)? = null
    var onFailure: (() -> Unit)? = null
    var onBackPressed: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    private var graphicListener: UnlockPatternListener? = null
    /**
     * Holds the current field, button and watcher so the next rewire can detach them; the new
     * watchers and listeners also receive it.
     */
    private val inputWatcher = PasswordTextMatcher()
    /**
     * Starts as NONE, for which initContent shows no block; it is changed by the attribute reader
     * and by updateLock.
     */
    internal var lockType: LockType = LockType.NONE
    internal var lockKey: String = ""
    /**
     * Set to false on every setResult call, whether it succeeds or fails.
     */
    internal var awaitingResult = true
    private val syncLock = Y(23)
    internal val fingerprintManager: FingerprintAuthManager?

    init {
        // AttributesReader runs against the UNLOCK_VIEW styleable and writes lockType and
        // useErrorScreen onto this view.
        bindReader(
            UnlockBindingInflater.INSTANCE,
            retrofit2.adapter.rxjava2.d.s(StyleableIds.UNLOCK_VIEW, AttributesReader(this))
        )
        fingerprintManager = FingerprintAuthManager(this)
    }

    /**
     * Makes the view focusable and focused so that onKeyDown receives the back key, then shows the
     * block that matches lockType.
     */
    override fun initContent() {
        Tools.Static.v(getTAG(), "initContent: $lockType")
        isFocusableInTouchMode = true
        requestFocus()
        when (lockType) {
            LockType.PASSWORD -> showPasswordScreen()
            LockType.GRAPHIC -> {
                layout.blockGraphicKey.visibility = View.VISIBLE
                layout.blockPassword.visibility = View.GONE
                layout.blockErrorScreen.visibility = View.GONE
                // Dropping the earlier pattern listener before adding a new one stops repeated
                // initContent calls, such as one per updateLock, from stacking listeners.
                val listener = graphicListener
                if (listener != null) {
                    layout.patternLockView.r.remove(listener)
                }
                val newListener = UnlockPatternListener(this)
                graphicListener = newListener
                layout.patternLockView.r.add(newListener)
            }
            LockType.ERROR_SCREEN -> {
                // With useErrorScreen false, ERROR_SCREEN behaves exactly like PASSWORD.
                if (useErrorScreen) {
                    layout.blockGraphicKey.visibility = View.GONE
                    layout.blockPassword.visibility = View.GONE
                    layout.blockErrorScreen.visibility = View.VISIBLE
                    val callBack = CallbackDispatcher(3, this)
                    // Detach the listeners of the previously bound input
                    val previousBinding = inputWatcher.binding
                    if (previousBinding != null) {
                        previousBinding.input.removeTextChangedListener(previousBinding.watcher)
                        previousBinding.input.setOnEditorActionListener(null)
                        previousBinding.button.setOnClickListener(null)
                    }
                    inputWatcher.binding = null
                    // The watcher, editor action and click listener all check against lockKey as
                    // captured now; a later updateLock rewires them with the new key.
                    val errorWatcher = PinCodeTextWatcher(layout.etPassword, callBack, inputWatcher, lockKey)
                    // Recording this exact field, button and watcher lets the next rewire remove
                    // these same listeners.
                    val newBinding = PasswordTextMatcher.InputBinding(layout.etPassword, layout.btnSend, errorWatcher)
                    layout.etPassword.addTextChangedListener(errorWatcher)
                    inputWatcher.binding = newBinding
                    layout.etPassword.setOnEditorActionListener(
                        ErrorEditorActionListener(layout.etPassword, callBack, inputWatcher, lockKey)
                    )
                    layout.btnSend.setOnClickListener(
                        ErrorClickListener(layout.etPassword, callBack, inputWatcher, lockKey)
                    )
                } else {
                    showPasswordScreen()
                }
            }
            else -> {}
        }
        // Visible only while a dismiss callback exists; otherwise it is INVISIBLE, so it still
        // keeps its layout space.
        layout.tvForgotPasswordBtn.visibility = if (dismissCallback == null) View.INVISIBLE else View.VISIBLE
        layout.tvForgotPasswordBtn.setOnClickListener(NotificationsBlockerClickListener(5, this))
        layout.forgetPasswordLink.setOnClickListener(ProtectionClickListener(4, this))
    }

    /**
     * Clears the field and replaces the previous input listeners with ones whose callback is
     * setResult, so typing, the Done key and the button all lead to the same result handling.
     */
    fun showPasswordScreen() {
        Tools.Static.v(getTAG(), "showPasswordScreen")
        layout.blockGraphicKey.visibility = View.GONE
        layout.blockPassword.visibility = View.VISIBLE
        layout.blockErrorScreen.visibility = View.GONE
        layout.tietPassword.setText("")
        val callBack: (Boolean) -> Unit = { setResult(it) }
        // Detach the listeners of the previously bound input
        val previousBinding = inputWatcher.binding
        if (previousBinding != null) {
            previousBinding.input.removeTextChangedListener(previousBinding.watcher)
            previousBinding.input.setOnEditorActionListener(null)
            previousBinding.button.setOnClickListener(null)
        }
        inputWatcher.binding = null
        val passwordWatcher = PinCodeMatchTextWatcher(layout.tietPassword, inputWatcher, callBack, lockKey)
        val newBinding = PasswordTextMatcher.InputBinding(layout.tietPassword, layout.btnDone, passwordWatcher)
        layout.tietPassword.addTextChangedListener(passwordWatcher)
        inputWatcher.binding = newBinding
        layout.tietPassword.setOnEditorActionListener(
            PasswordEditorActionListener(layout.tietPassword, inputWatcher, callBack, lockKey)
        )
        layout.btnDone.setOnClickListener(
            PasswordClickListener(layout.tietPassword, inputWatcher, callBack, lockKey)
        )
    }

    /**
     * Order matters: the fingerprint manager gets the new type and its prompt info before auth
     * starts, and initContent runs last so the shown block and listeners use the new type and key.
     */
    fun updateLock(type: LockType, key: String, skipFingerprint: Boolean) {
        Tools.Static.v(getTAG(), "updateLock: type=$type")
        lockType = type
        lockKey = key
        fingerprintManager?.lockType = type
        fingerprintManager?.createPromptInfo()
        Tools.Static.v(getTAG(), "skipFingerprint=$skipFingerprint, fingerprintManager=$fingerprintManager")
        if (!skipFingerprint) {
            fingerprintManager?.startFingerprintAuth(false)
        }
        initContent()
    }

    /**
     * Shows the button immediately, even for a null action; the next initContent hides it again in
     * that case.
     */
    fun setDismissAction(action: (() -> Unit)?) {
        layout.tvForgotPasswordBtn.visibility = View.VISIBLE
        dismissCallback = action
    }

    fun setBlocksEnabled(enabled: Boolean) {
        setEnabledRecursive(layout.blockGraphicKey, enabled)
        setEnabledRecursive(layout.blockPassword, enabled)
        setEnabledRecursive(layout.blockErrorScreen, enabled)
    }

    override fun onDetachedFromWindow() {
        Tools.Static.d(getTAG(), "onDetachedFromWindow")
        synchronized(syncLock) {}
        super.onDetachedFromWindow()
    }

    /**
     * The back key triggers onBackPressed, but the event still goes to the superclass and is not
     * consumed here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Tools.Static.v(getTAG(), "onKeyDown(keyCode: Int, event: KeyEvent?): Boolean")
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed?.invoke()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Whenever this view or an ancestor stops being visible, any running fingerprint request is
     * cancelled and its signal is cleared.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != View.VISIBLE) {
            fingerprintManager?.run {
                cancellationSignal?.run {
                    cancel()
                }
                cancellationSignal = null
            }
        }
    }

    /**
     * Only the password field is focused, for PASSWORD or for ERROR_SCREEN falling back to it.
     * Without an activity, the keyboard opens on the field's next focus gain, and each call
     * creates its own manager reference.
     */
    fun requestPasswordFocus(activity: Activity?, context: Context?) {
        if (LockType.PASSWORD == lockType || (LockType.ERROR_SCREEN == lockType && !useErrorScreen)) {
            if (activity != null) {
                activity.showKeyboard(layout.tietPassword)
            } else {
                val inputMethodRef = Ref.ObjectRef<InputMethodManager?>()
                layout.tietPassword.onFocusChangeListener = FocusKeyboardListener(inputMethodRef, context, this)
            }
        }
    }

    /**
     * With checkOnly true, the stored start time decides: a start 4500 ms ago gives 4 and the
     * countdown resumes, while no stored time (0) or 10000 ms or more gives -1 and nothing
     * happens. With checkOnly false, the current time is saved and elapsedTime stays 0, so the
     * countdown always starts. The value is only compared with -1.
     */
    fun handleErrorCountdown(checkOnly: Boolean) {
        val savedTime = LockAppsTools.Static.getErrorCountdownStartTime()
        var elapsedTime = 0L
        when (checkOnly) {
            true -> {
                val passed = System.currentTimeMillis() - savedTime
                elapsedTime = if (savedTime > 0 && passed < 10000) passed / 1000 else -1L
            }
            false -> LockAppsTools.Static.saveErrorCountdownStartTime(System.currentTimeMillis())
        }
        if (-1L != elapsedTime) {
            if (LockType.PASSWORD == lockType) {
                // Only the PASSWORD field is cleared; the error screen input keeps its text.
                layout.tietPassword.editableText?.clear()
            }
            Tools.Static.v(getTAG(), "handleErrorCountdown: started")
            layout.timerScreen.visibility = View.VISIBLE
            layout.tvForgotPasswordBtn.visibility = View.GONE
            // All three blocks are disabled and the forgot-password button is hidden before the
            // timer starts; the timer receives this view.
            setBlocksEnabled(false)
            val timer = ErrorLockCountdownTimer(this)
            timer.start()
        }
    }

    override fun getActivityContext(): Context? = context

    /**
     * Example: failures one and two only show the toast and count up, while failure three also
     * saves a countdown start. The callbacks run after this bookkeeping.
     */
    override fun setResult(result: Boolean) {
        Tools.Static.v(getTAG(), "setResult: $result")
        awaitingResult = false
        if (result) {
            onSuccess?.invoke() ?: return
        } else {
            val message = FileSizeHelper.getString(R.string.error_repeat_one_more_text)
            Tools.Static.showToast(message, false)
            errorCount++
            if (errorCount >= 3) {
                handleErrorCountdown(false)
            }
            onFailure?.invoke() ?: return
        }
    }
}
