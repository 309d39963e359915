/*
 * Checks the user's fingerprint for the app lock and reports the outcome through
 * listener.setResult. startFingerprintAuth first asks BiometricManager whether a weak biometric
 * can be used. If it can, a FragmentActivity context gets the system BiometricPrompt built from
 * promptInfo, and any other context falls back to FingerprintManager, with cancellationSignal
 * tracking the single running request. Only a success or a lockout sends a result; other errors at
 * most show a toast.
 */
package code.utils.managers

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.LockType
import code.utils.FileSizeHelper
import code.utils.interfaces.ResultHost
import code.utils.tools.Tools

/**
 * Fingerprint check for the app lock. The result goes to the listener: true when the finger was
 * recognised, false when the check failed for good.
 */
class FingerprintAuthManager(val listener: ResultHost) {

    /** The lock the prompt stands in for; it names the fallback on the prompt's button. */
    var lockType: LockType = LockType.NONE

    /** The signal of the running plain fingerprint request, cancelled when the view hides. */
    var cancellationSignal: CancellationSignal? = null

    /**
     * Built lazily by createPromptInfo and reused for every later prompt.
     */
    private var promptInfo: BiometricPrompt.PromptInfo? = null

    @Suppress("DEPRECATION")
    val manager: FingerprintManager?
        get() = listener.getActivityContext()?.let {
            // Null when the listener has no activity context; the manager is looked up anew on
            // each access.
            ContextCompat.getSystemService(it, FingerprintManager::class.java)
        }

    private fun canAuthenticate(): Int {
        // Without a context the check reports the hardware as unavailable, so canUseFingerprint
        // shows the not-available message.
        val context = listener.getActivityContext() ?: return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
    }

    fun isBiometricAvailable(): Boolean = canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    /** True when a fingerprint can be checked; otherwise tells the user why not. */
    fun canUseFingerprint(): Boolean {
        // A device with a sensor but no enrolled finger gets BIOMETRIC_ERROR_NONE_ENROLLED and the
        // no-fingerprints toast. Any code not listed falls to the not-available text.
        val errorRes = when (canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> return true
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> R.string.fingerprint_error_hw_not_present
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> R.string.fingerprint_error_no_fingerprints
            else -> R.string.fingerprint_error_hw_not_available
        }
        Tools.showToast(FileSizeHelper.getString(errorRes), false)
        return false
    }

    fun createPromptInfo() {
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(FileSizeHelper.getString(R.string.app_name))
            .setNegativeButtonText(FileSizeHelper.getString(R.string.cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .build()
    }

    /**
     * Starts the check. In an activity the system prompt is shown; elsewhere the sensor is read
     * directly. showErrors reports failures other than a cancel as a toast.
     */
    fun startFingerprintAuth(showErrors: Boolean) {
        // When no biometric is usable nothing starts. With showErrors, canUseFingerprint runs the
        // check again and shows the reason.
        if (!isBiometricAvailable()) {
            if (showErrors) canUseFingerprint()
            return
        }
        // A context lost between the two checks ends the call without any message or result.
        val context = listener.getActivityContext() ?: return
        if (context is FragmentActivity) {
            // The first prompt builds the info; later prompts reuse it.
            val info = promptInfo ?: run { createPromptInfo(); promptInfo!! }
            BiometricPrompt(context, ContextCompat.getMainExecutor(context), object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    listener.setResult(true)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // A cancel by the user or a tap on the Cancel button stays silent; other
                    // errors show a toast only when showErrors is set.
                    if (showErrors && errorCode != BiometricPrompt.ERROR_USER_CANCELED &&
                        errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        Tools.showToast(errString, false)
                    }
                    // Only a lockout ends the check with false. Other errors leave the listener
                    // without a result, so the check can be started again.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                        listener.setResult(false)
                    }
                }
            }).authenticate(info)
        } else {
            authenticateWithSensor(context, showErrors)
        }
    }

    @Suppress("DEPRECATION")
    private fun authenticateWithSensor(context: Context, showErrors: Boolean) {
        val fingerprintManager = manager ?: return
        // Any earlier sensor request is cancelled first, so at most one runs and the field holds
        // the live one.
        cancellationSignal?.cancel()
        val signal = CancellationSignal()
        cancellationSignal = signal
        try {
            // With no crypto object and flags 0, only the finger itself is checked.
            fingerprintManager.authenticate(null, signal, 0, object : FingerprintManager.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                    listener.setResult(true)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    if (showErrors && errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                        Tools.showToast(errString, false)
                    }
                    // A finger that is not recognised calls onAuthenticationFailed, which is not
                    // overridden here, so only a lockout reports false.
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) listener.setResult(false)
                }
            }, null)
        } catch (e: SecurityException) {
            // A SecurityException is logged and no result is sent.
            Tools.logE("FingerprintAuthManager", "ERROR!!! authenticate()", e)
        }
    }
}
