/*
 * Reports whether USB debugging is off by reading the secure setting adb_enabled; only the value 1
 * counts as enabled.
 */
package code.jobs.tasks.antivirus

import android.provider.Settings
import code.utils.AppState.AppProvider
import code.utils.managers.DeviceSecurityManager
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

object IsAdbDisabledCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        var adbEnabled = false
        try {
            if (Settings.Secure.getInt(AppProvider.app.contentResolver, "adb_enabled") == 1) {
                adbEnabled = true
            }
        } catch (th: Throwable) {
            Tools.Static.logCrash(W1.r(DeviceSecurityManager), "!!ERROR isAdbEnabled()", th)
        }
        // If reading the setting throws, the error is logged and the check reports debugging as
        // disabled.
        return !adbEnabled
    }
}
