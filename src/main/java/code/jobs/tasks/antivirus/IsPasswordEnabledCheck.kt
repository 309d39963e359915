/*
 * Reports whether the device is locked by a PIN, pattern or password, using
 * KeyguardManager.isDeviceSecure.
 */
package code.jobs.tasks.antivirus

import android.app.KeyguardManager
import code.utils.AppState.AppProvider
import code.utils.managers.DeviceSecurityManager
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

object IsPasswordEnabledCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        var enabled = false
        try {
            val keyguardManager = AppProvider.app.getSystemService("keyguard") as KeyguardManager?
            if (keyguardManager != null) {
                enabled = keyguardManager.isDeviceSecure
            }
        } catch (th: Throwable) {
            Tools.Static.logCrash(W1.r(DeviceSecurityManager), "!!ERROR isPasswordDeviceEnabled()", th)
        }
        // The result is not inverted: true means secure. A missing keyguard service or a logged
        // failure yields false.
        return enabled
    }
}
